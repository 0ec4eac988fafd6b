/*
 * Request body that updates a vehicle record by id with a new carNum and modelImage; fields never
 * set stay null.
 */
package com.garrovel.moto.motocontrol.body;

public class UpdateInfoBody {
    private String id;
    private String carNum;
    private String modelImage;

    public void setId(String id) {
        this.id = id;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }
}
