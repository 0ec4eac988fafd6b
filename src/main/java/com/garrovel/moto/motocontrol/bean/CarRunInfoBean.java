/*
 * Holds riding statistics for a vehicle: lifetime totals and records, last-week totals with ranks,
 * and three nested chart series for weekly mileage, power and fuel. The bean only stores values.
 * No total is computed from the chart lists, and nothing checks that a weekly total matches its
 * series. Each chart type is a non-static inner class holding a list of string labels and a list
 * of float values.
 */
package com.garrovel.moto.motocontrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:车辆行驶信息
 */
public class CarRunInfoBean implements Serializable {
    /**
     * 骑行天数
     */
    private int days;
    /**
     * 骑行总里程数 (km)
     */
    private float totalMileage;
    /**
     * 总耗电量 (度)
     */
    private int totalEnergyConsumption;
    /**
     * 总耗油量 (L)
     */
    private int totalOilConsumption;
    /**
     * 总计骑行时长(小时)
     */
    private int totalDuration;
    /**
     * 最高车速
     */
    private int maxSpeed;
    /**
     * 最大骑行时长
     */
    private int maxDuration;
    /**
     * 最大骑行距离(km)
     */
    private double maxDistance;
    /**
     * 最大爬坡角
     */
    private int maxClimbingAngle;
    /**
     * 最小转弯角
     */
    private int minBendingAngle;
    /**
     * 近一周骑行总里程数
     */
    private float sdTotalMileage;
    /**
     * 近一周骑行总里程排名
     */
    private int sdMileageRank;
    /**
     * 获取骑能效开始日期
     */
    private String fwkWhEcStartDate;
    /**
     * 获取骑能效结束日期
     */
    private String fwkWhEcEndDate;
    /**
     * 近一周耗电量
     */
    private int fwkWhEc;
    /**
     * 近一周耗电量排名
     */
    private int fwkWhEcRank;
    /**
     * 近一周耗油量
     */
    private int fwkOil;
    /**
     * 近一周耗油量排名
     */
    private int fwkOilRank;
    /**
     * 近一周骑行里程数统计
     */
    private SdMileage sdMileage;
    /**
     * 近一周耗电量柱状图数据
     */
    private SdPowerConsumption sdPowerConsumption;
    /**
     * 近一周总耗油量
     */
    private int sdTotalFuelConsumption;
    /**
     * 近一周耗油量柱状图数据
     */
    private SdFuelConsumption sdFuelConsumption;



    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Mileage totals are float and maxDistance is double, while the energy, oil and duration
     * totals are int. So only the first group can hold fractions; 3.7, for example, cannot be
     * stored in totalEnergyConsumption.
     */
    public float getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(float totalMileage) {
        this.totalMileage = totalMileage;
    }

    public int getTotalEnergyConsumption() {
        return totalEnergyConsumption;
    }

    public void setTotalEnergyConsumption(int totalEnergyConsumption) {
        this.totalEnergyConsumption = totalEnergyConsumption;
    }

    public int getTotalOilConsumption() {
        return totalOilConsumption;
    }

    public void setTotalOilConsumption(int totalOilConsumption) {
        this.totalOilConsumption = totalOilConsumption;
    }

    /**
     * This is an int field, and its comment gives the unit as hours, so 1.5 hours cannot be
     * represented exactly.
     */
    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(double maxDistance) {
        this.maxDistance = maxDistance;
    }

    public int getMaxClimbingAngle() {
        return maxClimbingAngle;
    }

    public void setMaxClimbingAngle(int maxClimbingAngle) {
        this.maxClimbingAngle = maxClimbingAngle;
    }

    public int getMinBendingAngle() {
        return minBendingAngle;
    }

    public void setMinBendingAngle(int minBendingAngle) {
        this.minBendingAngle = minBendingAngle;
    }

    public float getSdTotalMileage() {
        return sdTotalMileage;
    }

    public void setSdTotalMileage(float sdTotalMileage) {
        this.sdTotalMileage = sdTotalMileage;
    }

    public int getSdMileageRank() {
        return sdMileageRank;
    }

    public void setSdMileageRank(int sdMileageRank) {
        this.sdMileageRank = sdMileageRank;
    }

    /**
     * Start and end dates are opaque strings; they are not parsed, and nothing checks that the
     * start comes before the end.
     */
    public String getFwkWhEcStartDate() {
        return fwkWhEcStartDate;
    }

    public void setFwkWhEcStartDate(String fwkWhEcStartDate) {
        this.fwkWhEcStartDate = fwkWhEcStartDate;
    }

    public String getFwkWhEcEndDate() {
        return fwkWhEcEndDate;
    }

    public void setFwkWhEcEndDate(String fwkWhEcEndDate) {
        this.fwkWhEcEndDate = fwkWhEcEndDate;
    }

    public int getFwkWhEc() {
        return fwkWhEc;
    }

    public void setFwkWhEc(int fwkWhEc) {
        this.fwkWhEc = fwkWhEc;
    }

    /**
     * Ranks are plain ints that default to 0; this class gives no meaning to 0 and does not
     * validate them.
     */
    public int getFwkWhEcRank() {
        return fwkWhEcRank;
    }

    public void setFwkWhEcRank(int fwkWhEcRank) {
        this.fwkWhEcRank = fwkWhEcRank;
    }

    public int getFwkOil() {
        return fwkOil;
    }

    public void setFwkOil(int fwkOil) {
        this.fwkOil = fwkOil;
    }

    public int getFwkOilRank() {
        return fwkOilRank;
    }

    public void setFwkOilRank(int fwkOilRank) {
        this.fwkOilRank = fwkOilRank;
    }

    public SdMileage getSdMileage() {
        return sdMileage;
    }

    public void setSdMileage(SdMileage sdMileage) {
        this.sdMileage = sdMileage;
    }

    /**
     * The backing field is declared further down the class. Java lets a method use a field
     * declared after it, so its position has no effect.
     */
    public int getSdTotalPowerConsumption() {
        return sdTotalPowerConsumption;
    }

    public void setSdTotalPowerConsumption(int sdTotalPowerConsumption) {
        this.sdTotalPowerConsumption = sdTotalPowerConsumption;
    }

    public SdPowerConsumption getSdPowerConsumption() {
        return sdPowerConsumption;
    }

    public void setSdPowerConsumption(SdPowerConsumption sdPowerConsumption) {
        this.sdPowerConsumption = sdPowerConsumption;
    }

    /**
     * The weekly power total is an int with no field comment, declared apart from the other
     * fields. It behaves like them and starts at 0.
     */
    private int sdTotalPowerConsumption;
    /**
     * As an inner class, it needs an enclosing CarRunInfoBean to be constructed, as in outer.new
     * SdMileage(). Serializing it also writes out that outer bean.
     */
    public class SdMileage implements Serializable{
        /**
         * Labels and values are separate lists, and nothing here ties their lengths together, so
         * any code pairing them by index must check their sizes.
         */
        private List<String> xAxis;
        private List<Float> yAxis;

        /**
         * These accessor names start with two capitals, so JavaBeans introspection names the
         * property XAxis rather than xAxis. Tools that match by getter see XAxis, while tools that
         * read fields see xAxis.
         */
        public void setXAxis(List<String> xAxis) {
            this.xAxis = xAxis;
        }

        public List<String> getXAxis() {
            return xAxis;
        }

        public void setYAxis(List<Float> yAxis) {
            this.yAxis = yAxis;
        }

        public List<Float> getYAxis() {
            return yAxis;
        }
    }

    /**
     * Has the same shape as SdMileage, with the same accessor naming and the same outer-instance
     * rule.
     */
    public class SdPowerConsumption implements Serializable {
        private List<String> xAxis;
        private List<Float> yAxis;

        public void setXAxis(List<String> xAxis) {
            this.xAxis = xAxis;
        }

        public List<String> getXAxis() {
            return xAxis;
        }

        public void setYAxis(List<Float> yAxis) {
            this.yAxis = yAxis;
        }

        public List<Float> getYAxis() {
            return yAxis;
        }
    }

    /**
     * The weekly fuel total is an int, stored as given and not derived from the values in
     * sdFuelConsumption.
     */
    public int getSdTotalFuelConsumption() {
        return sdTotalFuelConsumption;
    }

    public void setSdTotalFuelConsumption(int sdTotalFuelConsumption) {
        this.sdTotalFuelConsumption = sdTotalFuelConsumption;
    }

    public SdFuelConsumption getSdFuelConsumption() {
        return sdFuelConsumption;
    }

    public void setSdFuelConsumption(SdFuelConsumption sdFuelConsumption) {
        this.sdFuelConsumption = sdFuelConsumption;
    }

    /**
     * A third copy of the label-and-value chart shape. The three classes share no common type, so
     * code handling all of them must treat each one separately.
     */
    public class SdFuelConsumption implements Serializable{
        private List<String> xAxis;
        private List<Float> yAxis;

        public void setXAxis(List<String> xAxis) {
            this.xAxis = xAxis;
        }

        public List<String> getXAxis() {
            return xAxis;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here; null is
         * accepted.
         */
        public void setYAxis(List<Float> yAxis) {
            this.yAxis = yAxis;
        }

        public List<Float> getYAxis() {
            return yAxis;
        }
    }
}
