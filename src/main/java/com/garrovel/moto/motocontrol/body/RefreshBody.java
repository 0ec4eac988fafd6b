/*
 * Request body holding only a refresh token, set through its one setter.
 */
package com.garrovel.moto.motocontrol.body;

public class RefreshBody {
    private String refreshToken;

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
