/*
 * Gson target for one engine frame. There are no setters, so fields are filled by reflection. A
 * frame without engineBeanList keeps the initial empty list.
 */
package com.garrovel.moto.motocore;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙上报的一帧发动机数据：车速、档位和各项数据
 */
public class EngineEventBean {
    private float speed;
    private float gear;
    private List<EngineBean> engineBeanList = new ArrayList<>();

    public float getSpeed() {
        return speed;
    }

    public float getGear() {
        return gear;
    }

    public List<EngineBean> getEngineBeanList() {
        return engineBeanList;
    }
}
