/*
 * Request body pairing a vehicle's vin with a list of file ids; it has only setters.
 */
package com.garrovel.moto.externalmoto.bindcar.body;

import java.util.List;

public class BindBody {
    private String vin;
    private List<Long> fileIds;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setFileIds(List<Long> fileIds) {
        this.fileIds = fileIds;
    }
}
