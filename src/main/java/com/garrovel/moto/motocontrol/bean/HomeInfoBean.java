/*
 * Carries seventeen vehicle and ride readings, each kept as a String with one getter and one
 * setter. Because every value is text, numbers such as mileage, consumption or coordinates are
 * never parsed or range-checked here. Callers that compute with them must parse the text and
 * handle bad input themselves. A field that was never set reads back null. The class implements
 * Serializable, and every field is a String, so an instance can be serialized as a whole.
 */
package com.garrovel.moto.motocontrol.bean;

import java.io.Serializable;

public class HomeInfoBean implements Serializable {

    private String oilQuantity;
    private String range;
    /**
     * Latitude and longitude are two separate strings. Nothing keeps them set together, so a
     * reader may find one null while the other holds a value.
     */
    private String lat;
    private String lng;
    /**
     * A count stored as text, so "3" and "03" are different strings; compare or add these only
     * after parsing.
     */
    private String rideTodayCount;
    private String rideTodayMileage;
    private String totalMileage;
    /**
     * Power and fuel figures sit side by side. Nothing here decides which of them apply, so any of
     * them may stay null.
     */
    private String totalPowerConsumption;
    private String avgPowerConsumption;
    /**
     * Duration text whose unit and format are not fixed by this class.
     */
    private String totalDuration;
    private String totalFuelConsumption;
    private String avgFuelConsumption;
    private String frontWheelTp;
    private String rearWheelTp;
    private String smallBatteryV;
    private String waterTankTemp;
    private String soc;

    public String getOilQuantity() {
        return oilQuantity;
    }

    /**
     * Setters store the argument unchanged, including null or an empty string; no setter trims or
     * validates.
     */
    public void setOilQuantity(String oilQuantity) {
        this.oilQuantity = oilQuantity;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getRideTodayCount() {
        return rideTodayCount;
    }

    public void setRideTodayCount(String rideTodayCount) {
        this.rideTodayCount = rideTodayCount;
    }

    public String getRideTodayMileage() {
        return rideTodayMileage;
    }

    public void setRideTodayMileage(String rideTodayMileage) {
        this.rideTodayMileage = rideTodayMileage;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getTotalPowerConsumption() {
        return totalPowerConsumption;
    }

    public void setTotalPowerConsumption(String totalPowerConsumption) {
        this.totalPowerConsumption = totalPowerConsumption;
    }

    public String getAvgPowerConsumption() {
        return avgPowerConsumption;
    }

    public void setAvgPowerConsumption(String avgPowerConsumption) {
        this.avgPowerConsumption = avgPowerConsumption;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getTotalFuelConsumption() {
        return totalFuelConsumption;
    }

    public void setTotalFuelConsumption(String totalFuelConsumption) {
        this.totalFuelConsumption = totalFuelConsumption;
    }

    public String getAvgFuelConsumption() {
        return avgFuelConsumption;
    }

    public void setAvgFuelConsumption(String avgFuelConsumption) {
        this.avgFuelConsumption = avgFuelConsumption;
    }

    public String getFrontWheelTp() {
        return frontWheelTp;
    }

    public void setFrontWheelTp(String frontWheelTp) {
        this.frontWheelTp = frontWheelTp;
    }

    public String getRearWheelTp() {
        return rearWheelTp;
    }

    public void setRearWheelTp(String rearWheelTp) {
        this.rearWheelTp = rearWheelTp;
    }

    public String getSmallBatteryV() {
        return smallBatteryV;
    }

    public void setSmallBatteryV(String smallBatteryV) {
        this.smallBatteryV = smallBatteryV;
    }

    public String getWaterTankTemp() {
        return waterTankTemp;
    }

    public void setWaterTankTemp(String waterTankTemp) {
        this.waterTankTemp = waterTankTemp;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }
}
