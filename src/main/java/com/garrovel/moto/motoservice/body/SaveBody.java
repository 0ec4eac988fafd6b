/*
 * Mutable group of seven String fields, each with a plain getter and setter, holding the VIN, SIM
 * identifier, product, price, platform, payment method and app identifier in one object; nothing
 * is validated or converted.
 */
package com.garrovel.moto.motoservice.body;

public class SaveBody {
    private String vin;
    private String iccid;
    private String produceId;
    /**
     * The price is held as a String, so no number parsing or format check happens in this class.
     */
    private String producePrice;
    private String platformType;
    private String paymentMethod;
    /**
     * Every field starts as null, and its getter returns null until the matching setter has been
     * called.
     */
    private String appIdentifier;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getProduceId() {
        return produceId;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    public String getProducePrice() {
        return producePrice;
    }

    public void setProducePrice(String producePrice) {
        this.producePrice = producePrice;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }
}
