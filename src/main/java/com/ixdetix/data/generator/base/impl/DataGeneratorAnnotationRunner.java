/*
 * Makes a runner that differs from DataGeneratorRunnerImpl only in its repository, which the
 * constructor sets once the superclass constructor has run.
 */
package com.ixdetix.data.generator.base.impl;

import com.ixdetix.data.generator.repository.AnnotationDataGeneratorRepository;

/**
 * Runner for the classes annotated with Generator: its repository wraps each of them, and each of
 * their dependencies, in an AnnotationDataGenerator.
 */
public class DataGeneratorAnnotationRunner extends DataGeneratorRunnerImpl {

    public DataGeneratorAnnotationRunner() {
        super();
        setDataGeneratorRepository(new AnnotationDataGeneratorRepository());
    }

}
