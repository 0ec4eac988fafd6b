package com.garrovel.moto.motocontrol.body;

/**
 * Request body for unbinding a vehicle, confirmed by an SMS code (codeId names the code sent).
 */
public class UnbindBody {
    private String vin;
    private String phone;
    private String codeId;
    private String codeValue;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }
}
