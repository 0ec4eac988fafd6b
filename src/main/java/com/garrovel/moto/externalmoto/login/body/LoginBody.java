/*
 * Request body for a phone login: the phone number, plus the codeId and the codeValue that was
 * typed.
 */
package com.garrovel.moto.externalmoto.login.body;

public class LoginBody {
    private String phone;
    private String codeId;
    private String codeValue;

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
