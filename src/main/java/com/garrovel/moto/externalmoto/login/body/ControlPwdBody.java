/*
 * Request body for setting a vehicle's control password: the vin, a verification code (codeValue)
 * with the codeId it belongs to, and the password typed twice.
 */
package com.garrovel.moto.externalmoto.login.body;

public class ControlPwdBody {
    private String vin;
    private String codeValue;
    private String codeId;
    /**
     * Both password fields are sent as set, and this class does not check that they match.
     */
    private String controlPassword;
    private String confirmControlPassword;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setControlPassword(String controlPassword) {
        this.controlPassword = controlPassword;
    }

    public void setConfirmControlPassword(String confirmControlPassword) {
        this.confirmControlPassword = confirmControlPassword;
    }
}
