/*
 * Plain bean for one engine reading: a display name, its unit text and a float value. Gson fills
 * it by field name from the engine frame JSON in BleConnectUtil.
 */
package com.garrovel.moto.motocore;

/**
 * 发动机数据项：名称、单位、数值
 */
public class EngineBean {
    private String name;
    private String unit;
    private float value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
