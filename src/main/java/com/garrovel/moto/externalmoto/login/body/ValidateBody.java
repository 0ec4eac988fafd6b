/*
 * Request body of a phone number plus an id and a value, filled only through its setters.
 */
package com.garrovel.moto.externalmoto.login.body;

public class ValidateBody {
    private String phone;
    private String id;
    private String value;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
