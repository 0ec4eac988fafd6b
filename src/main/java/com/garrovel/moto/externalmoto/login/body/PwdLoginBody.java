/*
 * Request body for logging in with a username and password, filled only through its two setters.
 */
package com.garrovel.moto.externalmoto.login.body;

public class PwdLoginBody {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
