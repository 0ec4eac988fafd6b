/*
 * Holds the single int isCharging with a getter and setter; unset, it reads 0.
 */
package com.garrovel.moto.motocontrol.bean;

public class SocketInfoBean2 {
    private int isCharging;

    public int getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(int isCharging) {
        this.isCharging = isCharging;
    }
}
