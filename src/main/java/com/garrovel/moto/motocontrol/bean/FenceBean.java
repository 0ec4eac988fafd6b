package com.garrovel.moto.motocontrol.bean;

import java.util.List;

/**
 * The vehicle's saved fence: its vertices in order, coordinates as strings.
 */
public class FenceBean {
    /**
     * The order is part of the data: the same points in another order outline a different fence.
     */
    private List<Path> path;

    public List<Path> getPath() {
        return path;
    }

    public static class Path {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
