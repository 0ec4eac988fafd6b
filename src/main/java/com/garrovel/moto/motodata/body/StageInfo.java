/*
 * Carries the nine riding statistics that StatisticsPresenter pulls out of a name-value list, one
 * string per statistic. Every getter turns a null field into an empty string, so a statistic the
 * server did not send reads as "" rather than null. Setters store the value unchanged, null
 * included.
 */
package com.garrovel.moto.motodata.body;

public class StageInfo {
    /**
     * Set only when a list entry's name matches the presenter's label for it; with no match the
     * field stays null and getTotalMileage returns "", as for every field below.
     */
    private String totalMileage;
    private String totalTime;
    private String maxRideTime;
    private String maxRideDist;
    private String maxSpeed;
    private String maxAngle;
    private String minAngle;
    private String accleTimes;
    private String delecTimes;

    public String getTotalMileage() {
        return null == totalMileage ? "" : totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getTotalTime() {
        return null == totalTime ? "" : totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getMaxRideTime() {
        return null == maxRideTime ? "" : maxRideTime;
    }

    public void setMaxRideTime(String maxRideTime) {
        this.maxRideTime = maxRideTime;
    }

    public String getMaxRideDist() {
        return null == maxRideDist ? "" : maxRideDist;
    }

    public void setMaxRideDist(String maxRideDist) {
        this.maxRideDist = maxRideDist;
    }

    public String getMaxSpeed() {
        return null == maxSpeed ? "" : maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getMaxAngle() {
        return null == maxAngle ? "" : maxAngle;
    }

    public void setMaxAngle(String maxAngle) {
        this.maxAngle = maxAngle;
    }

    public String getMinAngle() {
        return null == minAngle ? "" : minAngle;
    }

    public void setMinAngle(String minAngle) {
        this.minAngle = minAngle;
    }

    /**
     * The values are whatever strings the server sent; nothing here parses or checks them as
     * counts.
     */
    public String getAccleTimes() {
        return null == accleTimes ? "" : accleTimes;
    }

    public void setAccleTimes(String accleTimes) {
        this.accleTimes = accleTimes;
    }

    public String getDelecTimes() {
        return null == delecTimes ? "" : delecTimes;
    }

    public void setDelecTimes(String delecTimes) {
        this.delecTimes = delecTimes;
    }
}
