/*
 * Serializable holder of plain string fields: result, token, district name and code, latitude and
 * longitude as text, province, city and address; it has no logic.
 */
package com.tallarex.szgt.bean;

import java.io.Serializable;

/**
 * 通用回调实体类
 *
 */
public class AppCallBackDataBean implements Serializable {

    public String result;
    public String token;

    public String districtName;
    public String districtCode;

    public String latitude;
    public String longitude;

    public String province;//省
    public String cityName;//城市
    public String address;//详细地址描述

}
