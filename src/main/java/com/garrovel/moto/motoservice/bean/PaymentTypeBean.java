/*
 * One payment option: a platform type and a payment method, both as text.
 */
package com.garrovel.moto.motoservice.bean;

public class PaymentTypeBean {
    private String platformType;
    private String paymentMethod;

    public String getPlatformType() {
        return platformType;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }
}
