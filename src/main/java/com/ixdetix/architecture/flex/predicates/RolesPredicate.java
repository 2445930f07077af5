/*
 * Decides from a Secured annotation whether the current session user may proceed. It passes when
 * the annotation does not ask to validate the logged user, or lists no roles, or lists at least
 * one role matching a role description the user holds. The user's roles are read from the thread's
 * ExecutionContext on every evaluation.
 */
package com.ixdetix.architecture.flex.predicates;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.flex.annotations.reader.AnnotationNoObligatoriaPredicate;
import com.ixdetix.architecture.flex.annotations.security.Secured;
import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.persistence.beans.UserRoles;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public class RolesPredicate extends AnnotationNoObligatoriaPredicate<Secured> {

    public RolesPredicate() {
        super(true);
    }

    @Override
    protected boolean subEvaluate(Secured annotation) {
        final boolean mustValidateUser = annotation.validateLoggedUser();
        if (mustValidateUser == false) {
            return true;
        }

        final List<String> rolesRequeridos = Arrays.asList(annotation.rol());
        if (rolesRequeridos.isEmpty()) {
            return true;
        }

        final Set<String> rolesCargados = getRolesDeUsuario();
        // Roles match by exact string equality between the annotation's names and each Role
        // description: required {"ADMIN","AUDIT"} against loaded {"AUDIT"} gives an intersection
        // of size 1, so access passes.
        if (CollectionUtils.intersection(rolesRequeridos, rolesCargados).size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Flattens every role of every user group into one set, so a description shared by two groups
     * counts once.
     */
    private Set<String> getRolesDeUsuario() {
        final Set<String> roles = new HashSet<String>();

        for (UserRoles grupo : ExecutionContext.getContext().getSessionUserDTO().getUserRoles()) {
            for (Role rol : grupo.getRoles()) {
                roles.add(rol.getDescription());
            }
        }

        return roles;
    }

}
