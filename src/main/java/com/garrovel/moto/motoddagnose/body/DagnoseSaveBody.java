/*
 * Request body carrying only a vin, filled through its setter.
 */
package com.garrovel.moto.motoddagnose.body;

public class DagnoseSaveBody {
    private String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }
}
