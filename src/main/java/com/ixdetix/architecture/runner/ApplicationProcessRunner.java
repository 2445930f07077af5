/*
 * Runs a list of Executable tasks, either all of them in list order or one passed in directly. The
 * list is created empty in the default constructor and filled through the collection constructor,
 * addExecutable or setExecutables; run() reads whatever list is current at call time. Extending
 * HibernateDaoSupport lets the runner be wired with Hibernate support, though the shown methods do
 * not use it.
 */
package com.ixdetix.architecture.runner;

import com.ixdetix.common.interfaces.Executable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ApplicationProcessRunner extends HibernateDaoSupport {

	private List<Executable> executables;
	 
	public ApplicationProcessRunner() {
		setExecutables(new ArrayList<Executable>());
	}
	
	/**
	 * Calls the default constructor first so the list exists before addAll copies the given
	 * elements in their iteration order; a null collection makes addAll throw.
	 */
	public ApplicationProcessRunner(Collection<Executable> executables) {
		this();
		getExecutables().addAll(executables);
	}
	
	public void addExecutable(Executable executable) {
		this.executables.add(executable);
	}

	/**
	 * Executes each task in list order; an exception from one task stops the loop, so later tasks
	 * do not run.
	 */
	public void run() {
	for(Executable e : getExecutables()) {
		e.execute();
	}
	}
	
	
	public void run(Executable executable) {
		executable.execute();
	}


	public List<Executable> getExecutables() {
		return executables;
	}


	public void setExecutables(List<Executable> executables) {
		this.executables = executables;
	}
}
