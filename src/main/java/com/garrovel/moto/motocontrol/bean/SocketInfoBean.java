/*
 * Holds seven integer state values, each with a getter and a setter. As primitives they read 0
 * until set, so an unset state cannot be told apart from an explicit 0.
 */
package com.garrovel.moto.motocontrol.bean;

public class SocketInfoBean {
    private int powerOn;
    private int motoLock;
    private int sitBucketLock;
    private int reserve;
    /**
     * chargeState and preheatState are plain ints with no enforced range, so any value a caller
     * sets is kept as given.
     */
    private int chargeState;
    private int preheatState;
    private int travel;

    /**
     * The getters and setters follow a different order from the field declarations; the order has
     * no effect on behaviour.
     */
    public int getChargeState() {
        return chargeState;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public int getMotoLock() {
        return motoLock;
    }

    public void setMotoLock(int motoLock) {
        this.motoLock = motoLock;
    }

    public int getPowerOn() {
        return powerOn;
    }

    public void setPowerOn(int powerOn) {
        this.powerOn = powerOn;
    }

    public int getPreheatState() {
        return preheatState;
    }

    public void setPreheatState(int preheatState) {
        this.preheatState = preheatState;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public int getSitBucketLock() {
        return sitBucketLock;
    }

    public void setSitBucketLock(int sitBucketLock) {
        this.sitBucketLock = sitBucketLock;
    }

    public int getTravel() {
        return travel;
    }

    public void setTravel(int travel) {
        this.travel = travel;
    }
}
