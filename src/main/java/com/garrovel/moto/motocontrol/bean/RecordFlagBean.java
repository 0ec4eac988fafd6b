/*
 * Pairs a day string with a boolean record flag. The Gson SerializedName annotations fix the JSON
 * keys as day and isRecord even if the fields are renamed.
 */
package com.garrovel.moto.motocontrol.bean;

import com.google.gson.annotations.SerializedName;

public class RecordFlagBean {
    @SerializedName("day")
    private String day;

    @SerializedName("isRecord")
    private boolean isRecord;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isIsRecord() {
        return isRecord;
    }

    public void setIsRecord(boolean isRecord) {
        this.isRecord = isRecord;
    }
}
