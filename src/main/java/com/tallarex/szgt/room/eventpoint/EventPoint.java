/*
 * Room entity for one recorded event; every column is a public field that Room reads and writes
 * directly.
 */
package com.tallarex.szgt.room.eventpoint;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recorded event, a row of the EventPoint table.
 */
@Entity
public class EventPoint {
    /**
     * With autoGenerate, leave uid at 0 on insert and Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    public String appBizCode;
    public String appName;
    public String appVersion;
    public String dev;
    public String functionBizCode;
    public String functionName;
    public String logTime;
    public String moduleBizCode;
    public String moduleName;
    public String operation;
    public String remark;
    public String sysVersion;
    public String userId;
    public String param1;
    public String param2;
    public String param3;
}
