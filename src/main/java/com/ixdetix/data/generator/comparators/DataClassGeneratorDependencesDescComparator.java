/*
 * Orders DataClassGenerator wrappers with dependents first, the reverse of the ascending
 * comparators, by asking each wrapper's own dependsOn about the other's data generator class.
 */
package com.ixdetix.data.generator.comparators;

import com.ixdetix.data.generator.base.DataClassGenerator;

import java.util.Comparator;

public class DataClassGeneratorDependencesDescComparator implements Comparator<DataClassGenerator>{

	@Override
	public int compare(DataClassGenerator o1, DataClassGenerator o2) {
		// -2 marks that no result is chosen yet, so the dependence checks run only when the
		// classes differ.
		int result = -2;
		
		if(o1 != null && o2 != null) {
			if(o1.getDataGeneratorClass().equals(o2.getDataGeneratorClass())) {
				result = 0;
			}
			
			if(result == -2) {
				boolean dependsOn = o1.dependsOn(o2.getDataGeneratorClass());
				
				if(dependsOn) {
					result = -1;
				} else if(o2.dependsOn(o1.getDataGeneratorClass())) {
					result = 1;
				} else {
					result = 0;
				}
			}
			
		} else if(o1 != null) {
			result = 1;
		}
		else {
			result = -1;
		}
		
		return result;
	}

}
