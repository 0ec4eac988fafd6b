package com.garrovel.moto.motocontrol.body;

/**
 * Request body naming a vehicle, with a setting value and its type for carControl/config.
 */
public class BleSetBody {
    private String vin;
    /**
     * Boxed, so a value that is not set stays null rather than 0.
     */
    private Integer setValue;
    private Integer type;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setSetValue(Integer setValue) {
        this.setValue = setValue;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
