/*
 * A page of diagnosis records, each with an id and a creation time kept as text, read through
 * getters.
 */
package com.garrovel.moto.motoddagnose.ui.page.bean;

import java.util.List;

public class DiagnosisDetailBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {
        private String id;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
