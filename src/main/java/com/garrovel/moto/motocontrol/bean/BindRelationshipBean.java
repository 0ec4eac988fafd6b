package com.garrovel.moto.motocontrol.bean;

/**
 * A vehicle bound to the user. select is set on the client for the current vehicle.
 */
public class BindRelationshipBean {
    /**
     * Only select has a setter; every other field is read exactly as received.
     */
    private String vin;
    private String carNum;
    private String engineNumber;
    private String modelNumber;
    private String modelId;
    /**
     * Starts as false and is changed only through setSelect.
     */
    private boolean select;

    public String getVin() {
        return vin;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getModelId() {
        return modelId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
