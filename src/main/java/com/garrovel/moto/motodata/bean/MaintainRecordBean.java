/*
 * One page of maintenance records parsed from a response, each holding a service time and an
 * address, both kept as the server's text.
 */
package com.garrovel.moto.motodata.bean;

import java.util.List;

public class MaintainRecordBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String actualServiceTime;
        private String address;

        public String getActualServiceTime() {
            return actualServiceTime;
        }

        public String getAddress() {
            return address;
        }
    }
}
