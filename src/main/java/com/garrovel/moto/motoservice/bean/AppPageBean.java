/*
 * A page of content entries, each with an id, a heading, a cover picture, an int detail type and
 * detail text.
 */
package com.garrovel.moto.motoservice.bean;

import java.util.List;

public class AppPageBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    /**
     * One entry; every field is read-only once parsed, and detailType is the only numeric one.
     */
    public static class Records {
        private String id;
        private String mainHeading;
        private String coverPicture;
        private int detailType;
        private String detail;

        public String getId() {
            return id;
        }

        public String getMainHeading() {
            return mainHeading;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public int getDetailType() {
            return detailType;
        }

        public String getDetail() {
            return detail;
        }
    }
}
