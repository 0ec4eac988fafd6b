/*
 * Holds an id and a logout status as Integer wrappers, so each stays null until set; unboxing an
 * unset one throws NullPointerException.
 */
package com.garrovel.moto.motocontrol.bean;

public class SetConfigBean {
    private Integer id;
    private Integer logoutStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLogoutStatus() {
        return logoutStatus;
    }

    public void setLogoutStatus(Integer logoutStatus) {
        this.logoutStatus = logoutStatus;
    }
}
