/*
 * Row processing states, each with a text label; FAIL's label is FAILED, unlike its name.
 */
package com.ixdetix.io.log;

public enum RowState {

    PENDING("PENDING"), PROCESSING("PROCESSING"), PROCESSED("PROCESSED"), FAIL("FAILED");

    private String state;

    RowState(String state){
        this.state = state;
    }

    String getValue(){
        return this.state;
    }
}
