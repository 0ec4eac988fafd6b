/*
 * Vehicle statistics: two whole-number durations and a mileage kept as text, exposed only through
 * getters.
 */
package com.garrovel.moto.motodata.bean;

public class StatisticsBean {
    private int bindingDuration;
    private String mileage;
    private int duration;

    public int getBindingDuration() {
        return bindingDuration;
    }

    public String getMileage() {
        return mileage;
    }

    public int getDuration() {
        return duration;
    }
}
