/*
 * Holds one record's summary figures and the coordinate points in routeDropList, as a mutable bean
 * with paired setters and getters. The field types are mixed: mileage is a double, avgSpeed and
 * totalPowerConsumption are ints, and the rest are Strings. So an unset numeric field reads 0
 * while an unset text field reads null.
 */
package com.garrovel.moto.motocontrol.bean;

import java.util.List;

public class RecordDetailBean {
    private double mileage;
    private String startTime;
    private String endTime;
    private String duration;
    private String maxSpeed;
    /**
     * An int, so it holds whole numbers only, whereas maxSpeed next to it is a String.
     */
    private int avgSpeed;
    private int totalPowerConsumption;
    private String avgPowerConsumption;
    private String totalOilConsumption;
    private String avgOilConsumption;
    private List<RouteDropList> routeDropList;

    public void setMileage(double mileage) { this.mileage = mileage; }
    public double getMileage() { return mileage; }

    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getStartTime() { return startTime; }

    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getEndTime() { return endTime; }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getRouteDropList; passing null leaves the field null.
     */
    public void setRouteDropList(List<RouteDropList> routeDropList) { this.routeDropList = routeDropList; }
    public List<RouteDropList> getRouteDropList() { return routeDropList; }

    public void setDuration(String duration) { this.duration = duration; }
    public String getDuration() { return duration; }

    public void setMaxSpeed(String maxSpeed) { this.maxSpeed = maxSpeed; }
    public String getMaxSpeed() { return maxSpeed; }

    public void setAvgSpeed(int avgSpeed) { this.avgSpeed = avgSpeed; }
    public int getAvgSpeed() { return avgSpeed; }

    public void setTotalPowerConsumption(int totalPowerConsumption) { this.totalPowerConsumption = totalPowerConsumption; }
    public int getTotalPowerConsumption() { return totalPowerConsumption; }

    public void setAvgPowerConsumption(String avgPowerConsumption) { this.avgPowerConsumption = avgPowerConsumption; }
    public String getAvgPowerConsumption() { return avgPowerConsumption; }

    public void setTotalOilConsumption(String totalOilConsumption) { this.totalOilConsumption = totalOilConsumption; }
    public String getTotalOilConsumption() { return totalOilConsumption; }

    public void setAvgOilConsumption(String avgOilConsumption) { this.avgOilConsumption = avgOilConsumption; }
    public String getAvgOilConsumption() { return avgOilConsumption; }



    /**
     * A non-static inner class, so each RouteDropList is tied to an enclosing RecordDetailBean.
     * Code outside the outer class must create one with outer.new RouteDropList(). Each instance
     * holds one point as double lng and lat, both 0.0 until set.
     */
    public class RouteDropList {
        private double lng;
        private double lat;

        public void setLng(double lng) { this.lng = lng; }
        public double getLng() { return lng; }

        public void setLat(double lat) { this.lat = lat; }
        public double getLat() { return lat; }

    }
}
