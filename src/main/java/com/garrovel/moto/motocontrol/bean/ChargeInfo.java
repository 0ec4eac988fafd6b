/*
 * Holds one remaining-charge-time value as a plain string, with no parsing or checks.
 */
package com.garrovel.moto.motocontrol.bean;

public class ChargeInfo {
    private String remainingChargeTime;

    public String getRemainingChargeTime() {
        return remainingChargeTime;
    }

    public void setRemainingChargeTime(String remainingChargeTime) {
        this.remainingChargeTime = remainingChargeTime;
    }
}
