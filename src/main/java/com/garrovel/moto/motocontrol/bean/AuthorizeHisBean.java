/*
 * Read-only record of one past authorization: the model, remark, term, date string and authUrl,
 * exposed only through getters.
 */
package com.garrovel.moto.motocontrol.bean;

/**
 * One earlier authorization of the vehicle, as listed by getAuthHis.
 */
public class AuthorizeHisBean {
    private String model;
    private String remark;
    private String term;
    private String dateStr;
    private String authUrl;

    public String getModel() {
        return model;
    }

    public String getRemark() {
        return remark;
    }

    public String getTerm() {
        return term;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getAuthUrl() {
        return authUrl;
    }
}
