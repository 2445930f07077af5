package com.ixdetix.data.generator.base.impl;

import com.ixdetix.dao.generic.factory.DAOFactory;
import com.ixdetix.data.generator.base.DataClassGenerator;
import com.ixdetix.data.generator.base.DataGeneratorRunner;
import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.checkers.DataGeneratorCheckerRunner;
import com.ixdetix.data.generator.checkers.impl.InverseDependenceDataGeneratorChecker;
import com.ixdetix.data.generator.checkers.impl.NullDataGeneratorChecker;
import com.ixdetix.data.generator.exceptions.DataGeneratorCheckerException;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.preProcess.PreProcessStrategy;
import com.ixdetix.data.generator.repository.DataGeneratorRepository;
import com.ixdetix.data.generator.result.DataGeneratorResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class is important because establish the data creation behavior in general. If 
 * an user want customize data generators or repositories using his own implementation,
 * you should modify this class and its inner objects using interfaces.
 * </p>
 *
 */
public class DataGeneratorRunnerImpl implements DataGeneratorRunner {

    /**
     * Comments on DataGeneratorRunnerImpl first.
     */
    private static final long serialVersionUID = 7111376235641523647L;
    private static Logger LOGGER = Logger.getLogger(DataGeneratorRunnerImpl.class);
    
    /**
     * Data generator repository to use in order to save and organize all data generator classes.
     */
    private DataGeneratorRepository dataGeneratorRepository;
    /**
     * Data checker created by default in order to verify if there are data generator classes
     * with loops to configure in a correct way. 
     */
    private DataGeneratorCheckerRunner checkerRunner = new DataGeneratorCheckerRunner();
    /**
     * Pre processing strategy created by user in order to do some actions over the 
     * data generated before generating with them. Please take care because if you use
     * some data generator class that doesn't have persisted data, most of pre process
     * strategies won't have data to call some methods.
     */
    private PreProcessStrategy preProcessStrategy;
    /**
     * Flag to verify if pre process was already executed or not. 
     */
    private Boolean preProcessExecuted = Boolean.FALSE;
    /**
     * Data access object factory configured to use when data generators
     * generate data. 
     */
    private DAOFactory daoFactory;

    /**
     * Default constructor used to build a {@link DataGeneratorRunner} implementation. Initialize 
     * the repository and the default checkers.
     */
    public DataGeneratorRunnerImpl() {
        // The repository exists before any checker or generator is registered, so the chained
        // constructors can rely on it after calling this().
        this.dataGeneratorRepository = new DataGeneratorRepository();
        this.checkerRunner.addChecker(new NullDataGeneratorChecker());
        this.checkerRunner.addChecker(new InverseDependenceDataGeneratorChecker());
    }


    public DataGeneratorRunnerImpl(DAOFactory daoFactory) {
        // This runs first so the repository and default checkers are in place before the DAO
        // factory is assigned.
        this();
        this.daoFactory = daoFactory;
            this.checkerRunner.addChecker(new NullDataGeneratorChecker());
            this.checkerRunner.addChecker(new InverseDependenceDataGeneratorChecker());
    }

    public DataGeneratorRunnerImpl(DAOFactory daoFactory,
            PreProcessStrategy preProcessStrategy) {
        // The no-argument constructor runs first, so the repository exists before the factory and
        // strategy fields are set.
        this();
        this.daoFactory = daoFactory;
            this.checkerRunner.addChecker(new NullDataGeneratorChecker());
            this.checkerRunner.addChecker(new InverseDependenceDataGeneratorChecker());
        this.preProcessStrategy = preProcessStrategy;
    }
    /*=============================================== CHECKERS ====================================================================*/
    public DataGeneratorCheckerRunner getCheckerRunner() {
        return checkerRunner;
    }
    
    @Override
    public void addDataGeneratorChecker(DataGeneratorChecker checker) {
        this.getCheckerRunner().addChecker(checker);
    }
    
    @Override
    public void addDataGeneratorCheckers(Collection<DataGeneratorChecker> checkers) {
        this.getCheckerRunner().addAllChecker(checkers);
    }
    
    @Override
    public void removeDataGeneratorChecker(DataGeneratorChecker checker) {
        this.getCheckerRunner().removeChecker(checker);
    }
    
    @Override
    public void containsDataGeneratorChecker(DataGeneratorChecker checker) {
        this.getCheckerRunner().containsChecker(checker);
    }
    /*=============================================== CHECKERS ====================================================================*/
    @Override
    public DAOFactory getDaoFactory() {
        return this.daoFactory;
    }

    /**
     * Used when user want to add a data generator class to generate data using only the data generator. 
     * @param dataGeneratorClass 
     * Data generator class to add in order to generate data.
     * @throws DataGeneratorException 
     * If generator class doesn't exists or user pass a null instance.
     */
    @Override
    public void addDataGeneratorClass(Class <? extends DataGenerator> dataGeneratorClass) {
        // No checker runs when a class is added. Checks are deferred until generateData or
        // generateDataFor is called.
        this.dataGeneratorRepository.putDependenciesFor(dataGeneratorClass);
        
    }
    
    @Override
    public void addDataGenerator(DataGenerator dataGenerator) {
        this.dataGeneratorRepository.putDependenciesFor(dataGenerator);
    }
    /**
     * Used in order to check all data generators avoiding duplications with different persistence 
     * classes using the same domain objects, setting conditions with mutual dependences and 
     * escaping with some errors in data generator classes.
     * @throws DataGeneratorException
     * If a data generator doesn't pass checkers conditions before. The failing data
     * generator is removed from the repository.
     */
    @SuppressWarnings("unchecked")
    private void checkAllDataGenerators() {
        // Checks every registered generator and stops at the first one that fails. Generators
        // visited earlier stay registered, and later ones are never checked.
        for (DataGenerator dataGenerator : this.dataGeneratorRepository
                .getDependencies()) {
            try {
                this.checkerRunner.checkDataGenerator(
                        dataGenerator, this.dataGeneratorRepository);
            } catch (DataGeneratorCheckerException e) {
                // The failing generator's class is dropped from the repository before rethrowing.
                // A retry then runs without it instead of failing on the same entry again.
                this.dataGeneratorRepository.removeDataGenerator(
                        (Class<? extends DataGenerator>) dataGenerator.thisDataGeneratorClass());
                // The throw leaves the loop right after the removal, so no further element of the
                // dependencies is visited.
                throw new DataGeneratorException("An error occurred "
                        + "when check data generator class to add ["
                        + dataGenerator.getClass() + "].", e);
            }
        }
    }

    /**
     * Used in order to remove a data generator class to add
     * or to generate data. Returns true if the operation was successfully
     * executed or false if not.
     * @param dataGeneratorClass to remove data generator class.
     * @return boolean to check if data generator class was removed or not.
     * @throws DataGeneratorException if user pass a null instance of
     * that data generator class.
     */
    @Override
    public boolean removeDataGeneratorClass(Class<? extends DataGenerator> dataGeneratorClass) {
        return this.dataGeneratorRepository.removeDataGenerator(dataGeneratorClass);
    }
    
    /**
     * Used to check if the data generator runner contains a data generator.
     * @param dataGeneratorClass
     * Data generator class to generate data.
     * @return boolean 
     * If this runner contains a data generator class or not.
     * @throws DataGeneratorException
     * If user pass a null data generator class.
     */
    @Override
    public boolean containsDataGeneratorClass(Class<? extends DataGenerator> dataGeneratorClass) {
        return this.dataGeneratorRepository.containsDataGeneratorClassAsGenerator(dataGeneratorClass);
    }

    /**
     * Generate all data to the data generator classes added. 
     * Avoid the generation of data by dataGeneratorClass added.
     * @param <T>
     * Type to return.
     * @return {@link List} of T or {@link Object}.
     * @throws DataGeneratorException
     * If: 1) occurs with a checker execution, 
     * 2) a pre process error occurs 
     * 3) if DataGeneratorDependeceRuntimeException throws when generating data.
     */
    @Override
    public <T> Collection<T> generateData() {
        LOGGER.info("Pre process was executed: [" + this.getPreProcessExecuted() + "].");
        long init = System.currentTimeMillis();   
        // Checks run before pre processing, so a generator removed by a checker is never handed to
        // the strategy.
        this.checkAllDataGenerators();   
        // Pre processing happens once per runner. Later calls skip it while the flag stays TRUE,
        // and only setPreProcessExecuted can reset it.
        if (!this.getPreProcessExecuted()) {
            this.preProcess();
        }
        List<T> dataGenerated = this.createNewData();
        
        long end = System.currentTimeMillis();
        LOGGER.info("Pre process was executed: [" + this.getPreProcessExecuted() + "].");
        LOGGER.info("Data generator process was executed correctly in ["
                + (end - init) + "] milliseconds.");
        return dataGenerated;
    }
    
    /**
     * Used in order to pre-execute actions with the {@link DataGenerator} added 
     * and the data to be generated based on strategies created by user. If user doesn't 
     * create a strategy, then this won't be executed.
     * If an user has not persisted data, or doesn't have code to generate data 
     * when a strategy wants to call it, then an exception could be thrown.
     */
    public void preProcess() {
        // Without a strategy, the flag is still set to TRUE below, so the next generateData call
        // does not look for a strategy again.
        if (this.getPreProcessStrategy() != null) {
            LOGGER.info("Pre processing with strategy ["
                    + this.getPreProcessStrategy().getName() + "].");
            this.getPreProcessStrategy().initializePreProcess();  
            // Pre processing visits generators in the reverse of the order that createNewData
            // generates them in.
            Collection<? extends DataClassGenerator> dataClassGenerators = 
                    this.dataGeneratorRepository.getInverseSortedDataClassGenerators();
            for (DataClassGenerator dataClassGenerator : dataClassGenerators) {
                // Any failure aborts the loop. Then finalizePreProcess is not called and the flag
                // stays FALSE, so the next generateData runs initializePreProcess and the whole
                // loop again.
                try {
                    this.getPreProcessStrategy().preProcess(dataClassGenerator);
                } catch (Exception e) {
                    throw new DataGeneratorException("An expected error occurred pre "
                            + "processing data generator ["
                            + dataClassGenerator.getDataGeneratorClassSimpleName() + "].", e);
                }
            }
            this.getPreProcessStrategy().finalizePreProcess();
        } else {
            LOGGER.info("Not pre processing strategy found...");
        }
        this.setPreProcessExecuted(Boolean.TRUE);
    }
    
    /**
     * Generate all data needed to the data generator classes added.
     * @param <T>
     * Elements to retrieve.
     * @return all data generated.
     * @throws DataGeneratorException 
     * If an error occurs when generating data.
     */
    protected <T> List<T> createNewData() {
        // Results are appended in generation order, so the returned list follows the repository's
        // sorted order.
        List<T> dataGenerated = new ArrayList<T>();
        
        try {
            Collection<? extends DataClassGenerator> dataClassGenerators = 
                    this.dataGeneratorRepository.getSortedDataClassGenerators();
            for (DataClassGenerator dataClassGenerator : dataClassGenerators) {
                LOGGER.info("Generating data for [DataGeneratorClass: " + 
                        dataClassGenerator.getDataGeneratorClassSimpleName() + 
                        "- DomainObject: " + dataClassGenerator.getDomainObjectClassName() + "].");
                // This cast is unchecked because generics are erased. A wrong T surfaces as
                // ClassCastException only when the caller reads an element.
                dataGenerated.addAll((Collection<T>)dataClassGenerator.generateData(daoFactory));
            }
        } catch (Exception e) {
            throw new DataGeneratorException("An expected error occured "
                    + "generating new data generated. "
                    + "Verify data generator dependences or required data object. ", e);
        }
        return dataGenerated;
    }
    
    /**
     * Generate data for a specific data generator. All data generators sorted before it
     * generate their data too, but only the data generated by the requested data generator
     * is returned. Data generators sorted after it are not executed.
     * @param <E> 
     * Domain object generated data.
     * @param <T>
     * Data generator generator
     * @param dataClassGeneratorToGenerate
     * Data class generator required to generate specific data.
     * @return Collection of E.
     * @throws DataGeneratorException
     * If user pass a null instance or the data generator class that you to
     * generate is not in repository.
     */
    @Override
    public <T, E> Collection<E> generateDataFor(Class<T> dataClassGeneratorToGenerate) {
        // All registered generators are checked before the argument is tested for null, so a
        // failing checker wins over a null argument.
        this.checkAllDataGenerators();
        this.checkDataGenerator(dataClassGeneratorToGenerate);
        
        boolean terminated = false;
        List<E> dataGenerated = new ArrayList<E>();
        // A raw cast is used because T is unbounded here and need not extend DataGenerator.
        boolean containsDataGeneratorClassToGenerate = this
                .dataGeneratorRepository.containsDataGeneratorClassAsGenerator(
                        (Class) dataClassGeneratorToGenerate);
        if (containsDataGeneratorClassToGenerate) {
            // As in generateData, pre processing runs once per runner.
            if (!this.getPreProcessExecuted()) {
                this.preProcess();
            }
            Collection<? extends DataClassGenerator> dataClassGenerators = 
                    this.dataGeneratorRepository.getSortedDataClassGenerators();
            // Take sorted A, B, C with B requested. A generates but its data is not returned, B's
            // data is returned, and C is not run. The loop still walks over C.
            for (DataClassGenerator dataClassGenerator : dataClassGenerators) {
                if(!terminated) {
                    if (dataClassGenerator.isForDataGenerator((Class) dataClassGeneratorToGenerate)) {
                        dataGenerated.addAll((Collection<E>)
                                dataClassGenerator.generateData(this.daoFactory));
                        terminated = true;
                    } else {
                        // Generators sorted before the target must run so the target finds their
                        // data. Their output is discarded from the result, while anything they do
                        // through the DAO factory still happens.
                        dataClassGenerator.generateData(this.daoFactory);
                    }
                }
            }
        } else {
            throw new DataGeneratorException("Data generator class ["
                    + dataClassGeneratorToGenerate.getCanonicalName() + "] "
                + "wasn't added to data generator runner to generate its data.");
        }
        return dataGenerated;
    }
    /**
     * Check that data generator to generate data on the runner. If is null, 
     * does an {@link Exception} to the user and throw {@link DataGeneratorException}
     * @param dataClassGeneratorToGenerate
     * Data generator class to generate.
     */
    private <T> void checkDataGenerator(Class<T> dataClassGeneratorToGenerate) {
        if (dataClassGeneratorToGenerate == null) {
            throw new DataGeneratorException("Data class generator provided by "
                    + "user mustn't be null.");
        }
    }

    /**
     * Get all data generated by the data generator. If not exists, returns
     * a void instance of {@link DataClassGenerator}. 
     * @param dataGeneratorClass
     * Data generator class to search data it generated.
     * @return DataClassGenerator
     * Void instance data class generator with its data generated or not. 
     * @throws DataGeneratorException
     * If user pass a null or there aren't a correct data generator using the same
     * data generator class. Please, use equals and hashcode to be sure that data 
     * generator class will return an hashcode correctly.
     */
    @Override
    public Collection<Object> getDataGeneratedFor(Class<? extends DataGenerator> dataGeneratorClass) {
        // Only reads from the repository. No checker and no pre processing run here.
        DataClassGenerator dataClassGenerator = this.dataGeneratorRepository.
                getDataClassGeneratorFor(dataGeneratorClass);
        return dataClassGenerator.getDataGenerated();
    }

    /**
     * Clear all data generator added before to the runner repository.
     * @throws DataGeneratorException
     * If exists an error clearing the repository.
     */
    @Override
    public void clearDataGenerators() {
        this.dataGeneratorRepository.clear();
    }

    /**
     * Utility getter method 
     * @return PreProcessStrategy implementation.
     */
    public PreProcessStrategy getPreProcessStrategy() {
        return this.preProcessStrategy;
    }

    /**
     * Set process strategy when there is a call before to generate data.
     * @param preProcessStrategy
     * Pre process strategy created by user and required to set in order to
     * maps data generators and data generated before this install operations.
     */
    public void setPreProcessStrategy(PreProcessStrategy preProcessStrategy) {
        this.preProcessStrategy = preProcessStrategy;
    }

    /**
     * Utility getter method used to check if pre process was executed or not. When pre 
     * processing was not executed, a call to another generator method will execute pre processing.
     * @return Boolean value.
     */
    public Boolean getPreProcessExecuted() {
        return this.preProcessExecuted;
    }
    
    /**
     * Set flag to check if pre process was called 
     * @param preProcessExecuted
     */
    protected void setPreProcessExecuted(Boolean preProcessExecuted) {
        this.preProcessExecuted = preProcessExecuted;
    }

    @Override
    public List<? extends DataClassGenerator> prepareDependenciesOrdered() {
        // This is the same ordering that createNewData generates in. The helpers below keep it
        // element by element.
        return this.dataGeneratorRepository.getSortedDataClassGenerators();
    }
    
    /**
     * Keeps the input order, one generator per data class generator.
     */
    private List<? extends DataGenerator> buildDataGeneratorList(
            List<? extends DataClassGenerator> dataClassGenerators) {
        List<DataGenerator> dataGenerators = new ArrayList<>();
        for (DataClassGenerator dataClassGenerator : dataClassGenerators) {
            dataGenerators.add(dataClassGenerator.getDataGenerator());
        }
        return dataGenerators;
    }
    
    /**
     * Keeps the input order, so position in this list reflects generation order.
     */
    @SuppressWarnings("unchecked")
    private List<Class <? extends DataGenerator>> buildDataGeneratorClassList(
            List <? extends DataGenerator> dataGeneratorList) {
        List<Class <? extends DataGenerator>> dataGeneratorClassList = new ArrayList<>();
        
        for (DataGenerator dataGenerator : dataGeneratorList) {
            dataGeneratorClassList.add((Class<? extends DataGenerator>) dataGenerator.thisDataGeneratorClass());
        }
        
        return dataGeneratorClassList;
    }
    
    @Override
    public <T extends DataGenerator> boolean areDependenciesBeforeThat(
            Class <T> dependence, Class <T>[] itsDependencies) {
        // Builds the class list in generation order and lets DataGeneratorResult answer the
        // ordering question on it.
        List<? extends DataClassGenerator> dataClassGeneratorList = this.prepareDependenciesOrdered();
        List<? extends DataGenerator> dataGeneratorList = this.buildDataGeneratorList(dataClassGeneratorList);
        List<Class <? extends DataGenerator >> dataGeneratorClassList = this.buildDataGeneratorClassList(dataGeneratorList);
            DataGeneratorResult result = new DataGeneratorResult(dataGeneratorClassList);
            return result.areDependenciesBeforeThat(dependence, itsDependencies);
    }
    
    @Override
    public <T extends DataGenerator> List<Class <? extends DataGenerator>> 
        dependenciesBeforeThat(Class<T> dependency) {
        // Same pipeline as areDependenciesBeforeThat. The answer reflects the repository's current
        // sorted order.
        List<? extends DataClassGenerator> dataClassGeneratorList = this.prepareDependenciesOrdered();
        List<? extends DataGenerator> dataGeneratorList = this.buildDataGeneratorList(dataClassGeneratorList);
        List<Class <? extends DataGenerator>> dataGeneratorClassList = this.buildDataGeneratorClassList(dataGeneratorList);
            DataGeneratorResult result = new DataGeneratorResult(dataGeneratorClassList);
            return result.dependenciesBeforeThat(dependency);
    }

    @Override
    public void setDaoFactory(DAOFactory daoFactory) {
        this.daoFactory = daoFactory;
    }

    @Override
    public void finalizeGenerator() {
        // Only the repository is cleared. The DAO factory, strategy, checkers and pre process flag
        // are kept.
        this.clearDataGenerators();
    }


    protected DataGeneratorRepository getDataGeneratorRepository() {
        return this.dataGeneratorRepository;
    }

    /**
     * Replacing the repository discards every generator registered so far. The checkers stay.
     */
    protected void setDataGeneratorRepository(
            DataGeneratorRepository dataGeneratorRepository) {
        this.dataGeneratorRepository = dataGeneratorRepository;
    }
}
