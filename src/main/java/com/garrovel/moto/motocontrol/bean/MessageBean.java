/*
 * One page of message records, each with a numeric content type, a title and a creation time
 * string.
 */
package com.garrovel.moto.motocontrol.bean;

import java.util.List;

/**
 * One page of message records.
 */
public class MessageBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    /**
     * Static, so a record can be created without a MessageBean instance; it has only getters.
     */
    public static class Records {
        /**
         * 2 vehicle moved, 14 fence, 7 low energy.
         */
        private int contentType;
        private String title;
        private String createTime;

        public int getContentType() {
            return contentType;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
