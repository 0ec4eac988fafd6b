/*
 * Holds the maintenance-reminder data that Gson fills from the server's JSON, and that the
 * maintainReminder calls in both presenters hand to their callbacks. Every field is a plain string
 * set by its matching key, so the times, the cycle and the next maintenance day arrive unparsed. A
 * key missing from the JSON leaves its field null, and the getters return that null as is.
 */
package com.garrovel.moto.motodata.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaintainBean implements Serializable {


    /**
     * Each SerializedName value equals its field name, so renaming a field does not change the
     * JSON key it reads.
     */
    @SerializedName("actualServiceTime")
    private String actualServiceTime;
    @SerializedName("address")
    private String address;
    @SerializedName("serviceCycle")
    private String serviceCycle;
    @SerializedName("standardServiceTime")
    private String standardServiceTime;
    @SerializedName("lastTimeServiceTime")
    private String lastTimeServiceTime;
    @SerializedName("nextMaintenanceDay")
    private String nextMaintenanceDay;

    public String getActualServiceTime() {
        return actualServiceTime;
    }

    public void setActualServiceTime(String actualServiceTime) {
        this.actualServiceTime = actualServiceTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceCycle() {
        return serviceCycle;
    }

    public void setServiceCycle(String serviceCycle) {
        this.serviceCycle = serviceCycle;
    }

    public String getStandardServiceTime() {
        return standardServiceTime;
    }

    public void setStandardServiceTime(String standardServiceTime) {
        this.standardServiceTime = standardServiceTime;
    }

    public String getLastTimeServiceTime() {
        return lastTimeServiceTime;
    }

    public void setLastTimeServiceTime(String lastTimeServiceTime) {
        this.lastTimeServiceTime = lastTimeServiceTime;
    }

    public String getNextMaintenanceDay() {
        return nextMaintenanceDay;
    }

    public void setNextMaintenanceDay(String nextMaintenanceDay) {
        this.nextMaintenanceDay = nextMaintenanceDay;
    }
}
