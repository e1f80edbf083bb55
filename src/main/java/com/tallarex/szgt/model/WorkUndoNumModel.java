/*
 * Holds one count, which WorkViewModel copies into a tile's or service's number.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * How many items wait to be handled.
 */
public class WorkUndoNumModel implements Serializable {

    private int total;

    public int getTotal() {
        return total;
    }
}
