/*
 * Result of saving an order: the order number and the URL to pay at.
 */
package com.garrovel.moto.motoservice.bean;

public class SaveBean {
    private String number;
    private String paymentUrl;

    public String getNumber() {
        return number;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
