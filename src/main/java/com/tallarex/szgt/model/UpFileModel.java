/*
 * Holds the server path of one uploaded file, filled by deserialisation.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * Where the server stored an uploaded file.
 */
public class UpFileModel implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }
}
