/*
 * Carries one battery's readings, all as strings, and presents them for display. Setters store raw
 * values. Nearly every getter passes its field through handleData, which turns a null or empty
 * reading into the placeholder "--" so a caller never gets a blank or null. The one exception is
 * getChargeStatus, which returns its field untouched. No field is parsed, so units and number
 * formats come out exactly as they were supplied.
 */
package com.garrovel.moto.motocontrol.bean;

import android.text.TextUtils;

/**
 * 功能:车辆电池信息
 */
public class BatteryInfo {
    /**
     * 电池总电压(V)
     */
    private String totalVoltage;
    /**
     * 电池总电流(A)
     */
    private String totalCurrent;
    /**
     * SOC(%)
     */
    private String soc;
    /**
     * mos管温度(℃)
     */
    private String mosTemp;
    /**
     * 剩余容量(AH)
     */
    private String remainingCapacity;
    /**
     * 循环次数
     */
    private String cyclesNumber;
    /**
     * 最大允许放电电流(A)
     */
    private String maxAllowDischargeCurrent;
    /**
     * 最大允许充电电流(A)
     */
    private String maxAllowChargeCurrent;
    /**
     * 最大允许回馈电流
     */
    private String energyFeedbackSwitch;
    /**
     * 最高单体电压(V)
     */
    private String maxSingleVoltage;
    /**
     * 最低单体电压(V)
     */
    private String minSingleVoltage;
    /**
     * 最高单体电压所在串号
     */
    private String maxSingleVoltageCellNum;
    /**
     * 最低单体电压所在串号
     */
    private String minSingleVoltageCellNum;
    /**
     * 电池最高温度(℃)
     */
    private String maxCellTemp;
    /**
     * 电池最低温度(℃)
     */
    private String minCellTemp;
    /**
     * 充电MOS管状态
     */
    private String chargeMosStatus;
    /**
     * 放电MOS管状态
     */
    private String dischargeMosStatus;
    /**
     * 预放电MOS管状态
     */
    private String preDischargeMosStatus;
    /**
     * 充电阻断MOS管状态
     */
    private String chargeBlockMos;
    /**
     * 放电阻断MOS管状态
     */
    private String dischargeBlockMos;
    /**
     * 加热器状态
     */
    private String heater;
    /**
     * 充电机连接信号
     */
    private String chargerAccessSignal;
    /**
     * 钥匙连接信号
     */
    private String keySignal;
    /**
     * 充电状态  正在充电,待机
     */
    private String chargeStatus;


    /**
     * TextUtils.isEmpty treats both null and the empty string as empty, so both give "--". A
     * string of only spaces has a length above zero and comes back unchanged, so " " stays " ".
     * This relies on the Android framework class TextUtils, so every getter that calls it needs
     * that class at run time.
     */
    private String handleData(String data){
        return TextUtils.isEmpty(data) ? "--" : data;
    }

    /**
     * Returns "--" when nothing was set, as on a fresh instance. Setting "0" returns "0", since
     * "0" is not empty.
     */
    public String getEnergyFeedbackSwitch() {
        return handleData(energyFeedbackSwitch);
    }

    public void setEnergyFeedbackSwitch(String energyFeedbackSwitch) {
        this.energyFeedbackSwitch = energyFeedbackSwitch;
    }

    /**
     * No numeric conversion happens: "52.4" comes back as "52.4", and a non-numeric value passes
     * through the same way.
     */
    public String getTotalVoltage() {
        return handleData(totalVoltage);
    }

    public void setTotalVoltage(String totalVoltage) {
        this.totalVoltage = totalVoltage;
    }

    public String getTotalCurrent() {
        return handleData(totalCurrent);
    }

    public void setTotalCurrent(String totalCurrent) {
        this.totalCurrent = totalCurrent;
    }

    /**
     * Applies the same substitution: setSoc(null) followed by getSoc() yields "--", never null.
     */
    public String getSoc() {
        return handleData(soc);
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getMosTemp() {
        return handleData(mosTemp );
    }

    public void setMosTemp(String mosTemp) {
        this.mosTemp = mosTemp;
    }

    /**
     * The capacity is kept as text. Any arithmetic on it is left to the caller, which must first
     * rule out the "--" placeholder.
     */
    public String getRemainingCapacity() {
        return handleData(remainingCapacity);
    }

    public void setRemainingCapacity(String remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }

    public String getCyclesNumber() {
        return handleData(cyclesNumber);
    }

    public void setCyclesNumber(String cyclesNumber) {
        this.cyclesNumber = cyclesNumber;
    }

    public String getMaxAllowDischargeCurrent() {
        return handleData(maxAllowDischargeCurrent);
    }

    public void setMaxAllowDischargeCurrent(String maxAllowDischargeCurrent) {
        this.maxAllowDischargeCurrent = maxAllowDischargeCurrent;
    }

    public String getMaxAllowChargeCurrent() {
        return handleData(maxAllowChargeCurrent);
    }

    public void setMaxAllowChargeCurrent(String maxAllowChargeCurrent) {
        this.maxAllowChargeCurrent = maxAllowChargeCurrent;
    }

    public String getMaxSingleVoltage() {
        return handleData(maxSingleVoltage);
    }

    public void setMaxSingleVoltage(String maxSingleVoltage) {
        this.maxSingleVoltage = maxSingleVoltage;
    }

    public String getMinSingleVoltage() {
        return handleData(minSingleVoltage);
    }

    public void setMinSingleVoltage(String minSingleVoltage) {
        this.minSingleVoltage = minSingleVoltage;
    }

    /**
     * The cell-number fields are strings too, so a value like "07" keeps its leading zero.
     */
    public String getMaxSingleVoltageCellNum() {
        return handleData(maxSingleVoltageCellNum);
    }

    public void setMaxSingleVoltageCellNum(String maxSingleVoltageCellNum) {
        this.maxSingleVoltageCellNum = maxSingleVoltageCellNum;
    }

    public String getMinSingleVoltageCellNum() {
        return handleData(minSingleVoltageCellNum);
    }

    public void setMinSingleVoltageCellNum(String minSingleVoltageCellNum) {
        this.minSingleVoltageCellNum = minSingleVoltageCellNum;
    }

    public String getMaxCellTemp() {
        return handleData(maxCellTemp);
    }

    public void setMaxCellTemp(String maxCellTemp) {
        this.maxCellTemp = maxCellTemp;
    }

    public String getMinCellTemp() {
        return handleData(minCellTemp);
    }

    public void setMinCellTemp(String minCellTemp) {
        this.minCellTemp = minCellTemp;
    }

    /**
     * MOS status values pass through as opaque strings; no code is mapped to a meaning here.
     */
    public String getChargeMosStatus() {
        return handleData(chargeMosStatus);
    }

    public void setChargeMosStatus(String chargeMosStatus) {
        this.chargeMosStatus = chargeMosStatus;
    }

    public String getDischargeMosStatus() {
        return handleData(dischargeMosStatus);
    }

    public void setDischargeMosStatus(String dischargeMosStatus) {
        this.dischargeMosStatus = dischargeMosStatus;
    }

    public String getPreDischargeMosStatus() {
        return handleData(preDischargeMosStatus);
    }

    public void setPreDischargeMosStatus(String preDischargeMosStatus) {
        this.preDischargeMosStatus = preDischargeMosStatus;
    }

    public String getChargeBlockMos() {
        return handleData(chargeBlockMos);
    }

    public void setChargeBlockMos(String chargeBlockMos) {
        this.chargeBlockMos = chargeBlockMos;
    }

    public String getDischargeBlockMos() {
        return handleData(dischargeBlockMos);
    }

    public void setDischargeBlockMos(String dischargeBlockMos) {
        this.dischargeBlockMos = dischargeBlockMos;
    }

    public String getHeater() {
        return handleData(heater);
    }

    public void setHeater(String heater) {
        this.heater = heater;
    }

    public String getChargerAccessSignal() {
        return handleData(chargerAccessSignal);
    }

    public void setChargerAccessSignal(String chargerAccessSignal) {
        this.chargerAccessSignal = chargerAccessSignal;
    }

    public String getKeySignal() {
        return handleData(keySignal);
    }

    /**
     * Setters never apply the placeholder. The field holds the raw value, null included, until a
     * getter reads it.
     */
    public void setKeySignal(String keySignal) {
        this.keySignal = keySignal;
    }

    /**
     * Unlike the other getters, this one skips handleData. It returns null on a fresh instance and
     * an empty string if one was set, so callers must handle both cases themselves.
     */
    public String getChargeStatus() {
        return chargeStatus;
    }

    /**
     * Stores the value as given, like every other setter; an empty string stays empty and is not
     * converted.
     */
    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }
}
