/*
 * Holds one vehicle's settings as plain mutable fields with matching getters and setters. It
 * implements Serializable, so a whole instance can be written out and restored by Java
 * serialization. Nothing is validated or derived: each setter stores its argument as given, and
 * each getter returns the stored value.
 */
package com.garrovel.moto.motocontrol.bean;

import java.io.Serializable;

/**
 * 功能:用户获取TBox配置信息返回
 */
public class ActionConfigBean implements Serializable {
    /**
     * Identifies the vehicle these settings belong to. It starts null, and nothing here checks its
     * format or whether it is empty.
     */
    private String vin;

    /**
     * 预热状态: 0-关闭, 1-开启
     */
    private int preheat;
    /**
     * 预热时间: 时分秒
     */
    private String preheatTime;
    /**
     * 预热运行周期: yyyyMMdd
     */
    private String preheatCycle;
    /**
     * 电子钥匙回收: 0-关闭, 1-开启
     */
    private int keRecovery;
    /**
     * 安全体检: 0-关闭, 1-开启
     */
    private int cushionCheck;
    /**
     * 启动协助装置：0-OFF，1-ON
     */
    private int assistanceImplement;
    /**
     * 撑脚检查：0-OFF，1-ON
     */
    private int sideBracketCheck;
    /**
     * 欢迎灯光：0-ON，1-OFF
     */
    private int welcomeLighting;
    /**
     * 充电功率限制：0-ON，1-OFF
     */
    private int chargePower;
    /**
     * 低电量提醒：0-ON，1-OFF
     */
    private int lowChargeRemind;
    /**
     * 自动SOS呼叫功能：0-ON，1-OFF
     */
    private int automaticSos;
    /**
     * 呼叫号码
     */
    private String automaticSosPhone;
    /**
     * 钥匙无感解锁：0-OFF，1-ON
     */
    private int insensibilityUnlock;
    /**
     * 防盗报警功能：0-OFF，1-ON
     */
    private int burglarAlarm;
    /**
     * 摩托控制系统ABS：0-关闭，1-较强，2-强，3-弱；
     */
    private int abs;
    /**
     * 摩托控制系统TCS：0-关闭，1-较强，2-强，3-弱；
     */
    private int tcs;


    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return this.vin;
    }

    /**
     * Int fields start at 0 in a new bean. By their own comments, 0 means off for preheat but on
     * for welcomeLighting, chargePower, lowChargeRemind and automaticSos. So a freshly built bean
     * reads as preheat off yet welcome lighting on.
     */
    public void setPreheat(int preheat) {
        this.preheat = preheat;
    }

    public int getPreheat() {
        return this.preheat;
    }

    /**
     * Stores the string as given, with no check that it matches the hour-minute-second shape in
     * its field comment.
     */
    public void setPreheatTime(String preheatTime) {
        this.preheatTime = preheatTime;
    }

    public String getPreheatTime() {
        return this.preheatTime;
    }

    public void setPreheatCycle(String preheatCycle) {
        this.preheatCycle = preheatCycle;
    }

    public String getPreheatCycle() {
        return this.preheatCycle;
    }

    public void setKeRecovery(int keRecovery) {
        this.keRecovery = keRecovery;
    }

    public int getKeRecovery() {
        return this.keRecovery;
    }

    public void setCushionCheck(int cushionCheck) {
        this.cushionCheck = cushionCheck;
    }

    public int getCushionCheck() {
        return this.cushionCheck;
    }

    public void setAssistanceImplement(int assistanceImplement) {
        this.assistanceImplement = assistanceImplement;
    }

    public int getAssistanceImplement() {
        return this.assistanceImplement;
    }

    public void setSideBracketCheck(int sideBracketCheck) {
        this.sideBracketCheck = sideBracketCheck;
    }

    public int getSideBracketCheck() {
        return this.sideBracketCheck;
    }

    public void setWelcomeLighting(int welcomeLighting) {
        this.welcomeLighting = welcomeLighting;
    }

    public int getWelcomeLighting() {
        return this.welcomeLighting;
    }

    public void setChargePower(int chargePower) {
        this.chargePower = chargePower;
    }

    public int getChargePower() {
        return this.chargePower;
    }

    public void setLowChargeRemind(int lowChargeRemind) {
        this.lowChargeRemind = lowChargeRemind;
    }

    public int getLowChargeRemind() {
        return this.lowChargeRemind;
    }

    /**
     * Sets only the SOS flag. automaticSosPhone is set separately and nothing ties the two, so the
     * flag can read on (0) while the phone is still null.
     */
    public void setAutomaticSos(int automaticSos) {
        this.automaticSos = automaticSos;
    }

    public int getAutomaticSos() {
        return this.automaticSos;
    }

    public void setAutomaticSosPhone(String automaticSosPhone) {
        this.automaticSosPhone = automaticSosPhone;
    }

    public String getAutomaticSosPhone() {
        return this.automaticSosPhone;
    }

    public void setBurglarAlarm(int burglarAlarm) {
        this.burglarAlarm = burglarAlarm;
    }

    public int getBurglarAlarm() {
        return this.burglarAlarm;
    }

    public void setInsensibilityUnlock(int insensibilityUnlock) {
        this.insensibilityUnlock = insensibilityUnlock;
    }

    public int getInsensibilityUnlock() {
        return this.insensibilityUnlock;
    }

    /**
     * Accepts any int, though the field comment lists only 0 to 3. A value such as 5 is kept and
     * returned unchanged.
     */
    public void setTcs(int tcs) {
        this.tcs = tcs;
    }

    public int getTcs() {
        return this.tcs;
    }

    /**
     * Has the same open range as setTcs: nothing clamps the value to the 0 to 3 codes.
     */
    public void setAbs(int abs) {
        this.abs = abs;
    }

    public int getAbs() {
        return this.abs;
    }

}
