/*
 * Serializable request body that holds only the avatar value.
 */
package com.tallarex.szgt.request;

import java.io.Serializable;

public class UpdateUserInfoRequest implements Serializable {

    public String avatar;

}
