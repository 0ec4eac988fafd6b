/*
 * Request body pairing a phone number and a password with a verification code (codeValue) and the
 * codeId it was issued under.
 */
package com.garrovel.moto.externalmoto.login.body;

public class RestPwBody {
    private String phone;
    private String password;
    private String codeId;
    private String codeValue;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }
}
