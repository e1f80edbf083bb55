/*
 * Serializable request whose fields are all set at construction: brand and model joined with no
 * separator, the OS release and the app's version name.
 */
package com.tallarex.szgt.request;

import android.os.Build;

import java.io.Serializable;

import unnamed.AppUtils;
import unnamed.ContextHolder;

public class RefreshTokenRequest implements Serializable {


    public String dev = Build.BRAND + Build.MODEL;
    public String sys ="Android";
    public String ver = Build.VERSION.RELEASE;
    public String app_ver = AppUtils.getVersionName(ContextHolder.getContext());

}
