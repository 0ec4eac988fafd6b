/*
 * Request body carrying a token, a userId and a clientType for a login; it only stores what its
 * setters receive.
 */
package com.garrovel.moto.externalmoto.login.body;

public class OneLoginBody {
    private String token;
    private String userId;
    private String clientType;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
