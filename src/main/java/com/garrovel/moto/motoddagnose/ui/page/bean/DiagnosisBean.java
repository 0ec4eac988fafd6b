/*
 * A diagnosis result: a time string and a list of groups, each group being a key with its list of
 * content lines, read only through getters.
 */
package com.garrovel.moto.motoddagnose.ui.page.bean;

import java.util.List;

public class DiagnosisBean {
    private String time;
    private List<DetailsList> detailsList;

    public String getTime() {
        return time;
    }

    public List<DetailsList> getDetailsList() {
        return detailsList;
    }

    public static class DetailsList {
        private String key;
        private List<String> contents;

        public String getKey() {
            return key;
        }

        public List<String> getContents() {
            return contents;
        }
    }
}
