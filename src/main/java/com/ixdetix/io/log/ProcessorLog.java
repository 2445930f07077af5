/*
 * JPA entity recording one processing run: its name, start and end times, a page number and a list
 * of per-row messages. Building it with a name stamps the start time; the end time stays null
 * until setEndProcess is called. Every helper that adds a row message funnels into
 * addRowMessageLog(RowMessageLog), and the messages are persisted together with the log through
 * the cascade. The file and row commands live only in memory.
 */
package com.ixdetix.io.log;

import com.ixdetix.architecture.persistence.base.PersistentObject;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportRowProcessorCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

@Entity
public class ProcessorLog extends PersistentObject {

    private static final long                          serialVersionUID       = -867369686314545158L;

    /**
     * Transient, like the file command below: neither is stored, so a log read back from the
     * database has both null.
     */
    @Transient
    private ImportRowProcessorCommand                  rowProcessorCommand;

    @Transient
    private ImportFileProcessorCommand                 fileProcessorCommand;

    private Date                                       startProcess;

    private Date                                       endProcess;

    /**
     * Primitive, so it defaults to 0 when never set.
     */
    private long numberPage;

    private String                                     name;

    /**
     * CascadeType.ALL makes saving or deleting the log do the same to its row messages; the list
     * starts empty rather than null.
     */
    @OneToMany(cascade = CascadeType.ALL)
    private List<RowMessageLog>                        rowMessageLogs         = new ArrayList<RowMessageLog>();

    /**
     * Hibernate builds the logs it loads with this constructor.
     */
    protected ProcessorLog(){
    }

    /**
     * The start time is the moment of construction, not when processing actually begins.
     */
    public ProcessorLog(String name){
        this.name = name;
        this.startProcess = new Date();
    }

    /**
     * Chains to the name constructor, so the start time is stamped here too.
     */
    public ProcessorLog(String name, ImportFileProcessorCommand fileProcessorCommand,
            ImportRowProcessorCommand rowProcessorCommand){
        this(name);
        this.rowProcessorCommand = rowProcessorCommand;
        this.fileProcessorCommand = fileProcessorCommand;
    }

    public ImportRowProcessorCommand getRowProcessorCommand(){
        return this.rowProcessorCommand;
    }

    public void setRowProcessorCommand(ImportRowProcessorCommand commandRowProcessorCommand){
        this.rowProcessorCommand = commandRowProcessorCommand;
    }

    public ImportFileProcessorCommand getFileProcessorCommand(){
        return this.fileProcessorCommand;
    }

    public void setFileProcessorCommand(ImportFileProcessorCommand commandFileProcessorCommand){
        this.fileProcessorCommand = commandFileProcessorCommand;
    }

    /**
     * Returns the live list itself, so changes made through it change this log.
     */
    public List<RowMessageLog> getRowMessageLogs(){
        return this.rowMessageLogs;
    }

    /**
     * Passing null here would make the add methods and countRowMessages throw
     * NullPointerException.
     */
    public void setRowMessageLogs(List<RowMessageLog> rowMessageLogs){
        this.rowMessageLogs = rowMessageLogs;
    }

    /**
     * Returns List.add's result, which is always true for an ArrayList; duplicates and repeated
     * row numbers are accepted.
     */
    public boolean addRowMessageLog(final RowMessageLog rowMessageLog){
        return this.rowMessageLogs.add(rowMessageLog);
    }

    public boolean addFailRowMessageLog(Long numRow, String comment){
        RowMessageLog rowMessageLog = new RowMessageLog(RowState.FAIL, numRow, comment);
        return addRowMessageLog(rowMessageLog);
    }

    public boolean addProcessedRowMessageLog(Long numRow, String comment){
        RowMessageLog rowMessageLog = new RowMessageLog(RowState.PROCESSED, numRow, comment);
        return addRowMessageLog(rowMessageLog);
    }

    /**
     * General form behind the FAIL and PROCESSED shortcuts above; any RowState may be recorded,
     * including PENDING.
     */
    public boolean addRowMessageLog(RowState rowState, Long numRow, String comment){
        RowMessageLog rowMessageLog = new RowMessageLog(rowState, numRow, comment);
        return addRowMessageLog(rowMessageLog);
    }

    public Date getStartProcess(){
        return startProcess;
    }

    public void setStartProcess(Date startProcess){
        this.startProcess = startProcess;
    }

    public Date getEndProcess(){
        return endProcess;
    }

    public void setEndProcess(Date endProcess){
        this.endProcess = endProcess;
    }

    public long getNumberPage(){
        return numberPage;
    }

    public void setNumberPage(long numberPage){
        this.numberPage = numberPage;
    }

    /**
     * Counts every message regardless of state: three FAIL plus two PROCESSED entries give 5.
     */
    public long countRowMessages(){
        return getRowMessageLogs().size();
    }
}
