/*
 * Embeddable holder for a user's roles, with the owning User injected as the parent. Access checks
 * ask each role in turn and succeed as soon as one role grants access. Roles are loaded eagerly
 * and saved or updated along with the owner.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.BusinessObject;
import com.ixdetix.architecture.persistence.base.PersistentObject;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Parent;

@Embeddable
public class UserRoles extends BusinessObject {

	private static final long serialVersionUID = -8529969759205246292L;


	@Parent
	private User user;

    @ManyToMany(fetch = FetchType.EAGER)
    @Cascade(CascadeType.SAVE_UPDATE)
    private Collection<Role> roles = new ArrayList<Role>();

	public UserRoles() {
	}
	public UserRoles(User parent) {
		setUser(parent);

	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Tells if the desiredRoles are satisfied by any of the underlying roles.
	 * 
	 * @param desiredRoles
	 * @return true if desiredRoles is null or empty, or if any role satisfies them.
	 */
	protected boolean canAccessService(String[] desiredRoles) {
	
		// No required roles means access is open, even when this holder has no roles.
		if (desiredRoles == null || desiredRoles.length == 0) {
			return true;
		}
		
		for (Role role : roles) {
			if(role.canAccessService(desiredRoles))
				return true;
			
		}
		
		return false;
	}
	
	protected boolean canChangeEntity(String[] desiredRoles, PersistentObject entity){

		// Unlike canAccessService there is no shortcut for empty desiredRoles; the decision is
		// left to each Role, and no roles means false.
		for (Role role : roles) {
			
			if(role.canChangeEntity(desiredRoles, entity))
				return true;
			
		}
		
		return false;
		
	}
	
	public void addRole(Role role) {
		roles.add(role);
	}
	
	public int rolesQty() {
		return roles.size();
	}

	public Collection<Role> getRoles() {
		return roles;
	}

}
