package com.ixdetix.data.generator.builders;

import com.ixdetix.data.generator.base.DataGeneratorRunner;
import com.ixdetix.data.generator.builders.impl.DataGeneratorRunnerImplBuilder;
import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.checkers.DataGeneratorCheckerRunner;
import com.ixdetix.data.generator.checkers.impl.InverseDependenceDataGeneratorChecker;
import com.ixdetix.data.generator.checkers.impl.NullDataGeneratorChecker;
import com.ixdetix.data.generator.preProcess.PreProcessStrategy;
import com.ixdetix.data.generator.validators.DataGeneratorBuilderValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * <p>Abstract class used to create {@link DataGeneratorRunner} 
 * specific implementation builders.</p>
 *
 */
public abstract class DataGeneratorRunnerBuilder {
    
    /**
     * Comments on DataGeneratorRunnerBuilder follow. Log output from every subclass is filed under
     * the DataGeneratorRunnerImplBuilder category.
     */
    private static Logger LOGGER = Logger.getLogger(DataGeneratorRunnerImplBuilder.class);

    /**
     * All checkers to validate configurations for
     * data generator classes.
     */
    private DataGeneratorCheckerRunner checkerRunner = new DataGeneratorCheckerRunner();
    /**
     * Strategy to pre process data if this is required.
     */
    private PreProcessStrategy preProcessStrategy;
        
    /**
     * List of annotation validations to be done.
     */
    private List<DataGeneratorBuilderValidator> builderValidators;

    /**
     * Default constructor used when a user want to create an implementation.
     */
    public DataGeneratorRunnerBuilder() {
        // The default checkers come first, so any collection passed to the other constructors is
        // appended after them.
        this.addDataGeneratorChecker(new NullDataGeneratorChecker());
        this.addDataGeneratorChecker(new InverseDependenceDataGeneratorChecker());
        // The list must exist before initializeValidators runs, because subclasses add validators
        // to it there.
        this.setBuilderValidators(new ArrayList<DataGeneratorBuilderValidator>());
        // This abstract method runs during construction, before subclass field initializers. An
        // implementation cannot rely on its own fields yet.
        this.initializeValidators();
    }
    
    /**
     * Alternative constructor used when a user has checkers that know how to
     * validate from external resources, like libraries.
     * @param dataGeneratorCheckers
     * Collection of {@link DataGeneratorChecker} from the specific implementation
     * data generators.
     */
    public DataGeneratorRunnerBuilder(Collection<DataGeneratorChecker> dataGeneratorCheckers) {
        // Delegating first keeps the default checkers and validators set up before the supplied
        // checkers are added.
        this();
        this.getCheckerRunner().addAllChecker(dataGeneratorCheckers);
    }
    
    /**
     * Alternative constructor used when a user has checkers that know how to
     * validate from external resources, like libraries and preprocessing strategy.
     * @param dataGeneratorCheckers
     * Collection of {@link DataGeneratorChecker} from the specific implementation
     * data generators.
     * @param preProcessStrategy
     * {@link PreProcessStrategy} to pre process data generators and their data in order
     * to generate it in a correct way.
     */
    public DataGeneratorRunnerBuilder(Collection<DataGeneratorChecker> dataGeneratorCheckers,
            PreProcessStrategy preProcessStrategy) {
        // The supplied checkers are added before the strategy is assigned. The strategy is not
        // consulted during construction.
        this(dataGeneratorCheckers);
        this.setPreProcessStrategy(preProcessStrategy);
    }

    /**
     * Used when a user want to initialize validators for data generator classes passed.
     */
    protected abstract void initializeValidators();

    /**
     * Returns a data generator runner implementation builded from the implementation builder.
     * @return {@link DataGeneratorRunner}
     */
    public abstract DataGeneratorRunner buildDataGeneratorRunner();

    /**
     * Add a data generator class. 
     * @param <T>
     * Data generator class type to generate data.
     * @param dataGeneratorClass
     * Data generator class.
     */
    public abstract <T> void addDataGeneratorClass(Class<T> dataGeneratorClass);

    /**
     * Add a single data generator checker to validate 
     * data generator classes.
     * @param dataGeneratorChecker
     */
    public void addDataGeneratorChecker(DataGeneratorChecker dataGeneratorChecker) {
        this.getCheckerRunner().addChecker(dataGeneratorChecker);
    }

    /**
     * Add a collection of {@link DataGeneratorChecker} implementations
     * to validate data generator classes.
     * @param dataGeneratorCheckers
     */
    public void addDataGeneratorCheckers(Collection<DataGeneratorChecker> dataGeneratorCheckers) {
        this.getCheckerRunner().addAllChecker(dataGeneratorCheckers);
    }

    
    public DataGeneratorCheckerRunner getCheckerRunner() {
        return this.checkerRunner;
    }

    
    /**
     * Replacing the runner also drops the two default checkers registered by the constructor.
     */
    public void setCheckerRunner(DataGeneratorCheckerRunner checkerRunner) {
        this.checkerRunner = checkerRunner;
    }

    
    public PreProcessStrategy getPreProcessStrategy() {
        return this.preProcessStrategy;
    }

    
    public void setPreProcessStrategy(PreProcessStrategy preProcessStrategy) {
        this.preProcessStrategy = preProcessStrategy;
    }
    
    /**
     * Validate a data generator class associated with the data generator runner. 
     * @param <T>
     * {@link Class} of T
     * @param dataGeneratorClass
     * Data generator class.
     */
    protected <T> void validateDataGeneratorClass(Class<T> dataGeneratorClass) {
        // A null class fails here with a NullPointerException before any validator runs.
        LOGGER.info("Validating data generator class [" + dataGeneratorClass.getName() + "].");        
        // Validators run in insertion order, and the first one that throws stops validation of
        // this class.
        for (DataGeneratorBuilderValidator validator : this.builderValidators) {
            validator.validate(dataGeneratorClass);
        }
    }

    /**
     * Add a class to validate data generator class.
     * @param annotationValidator
     */
    public void addDataGeneratorBuilderValidator(
            DataGeneratorBuilderValidator annotationValidator) {
        // With the default ArrayList, adding the same validator twice makes it run twice.
        this.getBuilderValidators().add(annotationValidator);
    }

    /**
     * Remove a particular validator.
     * @param annotationValidator
     * Validator to remove.
     */
    public void removeDataGeneratorBuilderValidator(
            DataGeneratorBuilderValidator annotationValidator) {
        // Removes only the first equal occurrence.
        this.getBuilderValidators().remove(annotationValidator);
    }
    
    /**
     * Validate if a customer already add that validation.
     * @param annotationValidator
     * Data generator builder validator.
     * @return boolean
     * If that validator is present o not.
     */
    public boolean containsDataGeneratorBuilderValidator(
            DataGeneratorBuilderValidator annotationValidator) {
        return this.getBuilderValidators().contains(annotationValidator);
    }

    
    /**
     * Returns the live list, so changes made through it affect later validation.
     */
    public List<DataGeneratorBuilderValidator> getBuilderValidators() {
        return builderValidators;
    }

    
    /**
     * Replacing the list drops the validators that initializeValidators added.
     */
    public void setBuilderValidators(List<DataGeneratorBuilderValidator> builderValidators) {
        this.builderValidators = builderValidators;
    }
}
