/*
 * A page of orders, each with a number, product name, expiry date, creation time, amount and an
 * int status.
 */
package com.garrovel.moto.motoservice.bean;

import java.util.List;

public class OrderBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {
        private String number;
        private String produceName;
        private String expirationDate;
        private String createTime;
        private String ordersAmount;
        /**
         * The status is kept as an int code, while amounts and dates stay strings, so nothing is
         * parsed here.
         */
        private int status;

        public String getNumber() {
            return number;
        }

        public String getProduceName() {
            return produceName;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrdersAmount() {
            return ordersAmount;
        }

        public int getStatus() {
            return status;
        }
    }
}
