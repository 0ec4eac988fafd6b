/*
 * Holds the single int isTBoxOffline with a getter and setter; it reads 0 until set.
 */
package com.garrovel.moto.motocontrol.bean;

public class SocketInfoBean1 {
    private int isTBoxOffline;

    public int getIsTBoxOffline() {
        return isTBoxOffline;
    }

    public void setIsTBoxOffline(int isTBoxOffline) {
        this.isTBoxOffline = isTBoxOffline;
    }
}
