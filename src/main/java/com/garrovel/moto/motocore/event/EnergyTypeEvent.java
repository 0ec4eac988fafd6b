/*
 * Event payload whose energy type string is set only by the constructor and read through the
 * getter.
 */
package com.garrovel.moto.motocore.event;

/**
 * 车辆能源类型变化事件（"1" 为电动）
 */
public class EnergyTypeEvent {
    private String energyType;

    public EnergyTypeEvent(String energyType) {
        this.energyType = energyType;
    }

    public String getEnergyType() {
        return energyType;
    }
}
