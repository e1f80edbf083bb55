/*
 * Serializable request body that pairs a serviceId with an int enabled value.
 */
package com.tallarex.szgt.request;

import java.io.Serializable;

public class ModifyWorkRequest implements Serializable {

    public String serviceId;
    public int enabled;
}
