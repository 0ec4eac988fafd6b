/*
 * Each RecordsBean holds a distance as a double and the duration, start and end times as strings.
 */
package com.garrovel.moto.motocontrol.bean;

import java.util.List;

/**
 * The rides of one day.
 */
public class RecordListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * As a primitive double, a missing value reads as 0.0 rather than null.
         */
        private double mileage;
        private String duration;
        private String startTime;
        private String endTime;

        public double getMileage() {
            return mileage;
        }

        public String getDuration() {
            return duration;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
