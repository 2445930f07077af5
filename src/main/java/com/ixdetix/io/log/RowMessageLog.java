/*
 * Entity for one message about a row: its state, row number and comment. Constructors chain
 * three-argument to two-argument to the Long one, each adding its own field, so the full form sets
 * all three.
 */
package com.ixdetix.io.log;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
public class RowMessageLog extends PersistentObject {

    private static final long serialVersionUID = -3464811514839549725L;

    /**
     * Stored as the constant's name, so FAIL is saved as FAIL, not its label FAILED; the column
     * rejects null.
     */
    @Enumerated(EnumType.STRING)
    @Column(nullable = false)
    private RowState          state;

    private Long              rowNumber;

    private String            comment;

    public RowMessageLog(RowState rowState, Long numRow, String comment){
        this(rowState, numRow);
        this.comment = comment;
    }

    public RowMessageLog(RowState rowState, Long numRow){
        this(numRow);
        this.state = rowState;
    }

    /**
     * Leaves state null, so setState must run before such an instance is persisted.
     */
    public RowMessageLog(Long numRow){
        this.rowNumber = numRow;
    }

    public RowMessageLog(RowState rowState){
        this.state = rowState;
    }

    /**
     * Defaults to PROCESSING, with row number and comment left null.
     */
    public RowMessageLog(){
        this(RowState.PROCESSING);
    }

    public RowState getState(){
        return this.state;
    }

    public void setState(RowState state){
        this.state = state;
    }

    public Long getRowNumber(){
        return this.rowNumber;
    }

    public void setRowNumber(Long rowNumber){
        this.rowNumber = rowNumber;
    }

    public String getComment(){
        return this.comment;
    }

    public void setComment(String comment){
        this.comment = comment;
    }
}
