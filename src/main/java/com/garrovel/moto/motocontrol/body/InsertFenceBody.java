package com.garrovel.moto.motocontrol.body;

import java.util.List;

/**
 * Request body for saving a fence: the vehicle and the vertices in tap order.
 */
public class InsertFenceBody {
    private String vin;
    private List<Path> path;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setPath(List<Path> path) {
        this.path = path;
    }

    /**
     * A separate type from FenceBean.Path, with setters instead of getters. Both use the lat and
     * lng keys, as strings.
     */
    public static class Path {
        private String lat;
        private String lng;

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
