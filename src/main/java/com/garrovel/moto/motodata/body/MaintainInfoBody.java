/*
 * Request body for saving maintenance, carrying the vin and an address that are set before
 * sending.
 */
package com.garrovel.moto.motodata.body;

public class MaintainInfoBody {
    private String vin;
    private String address;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
