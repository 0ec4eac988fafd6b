package com.garrovel.moto.motocontrol.bean;

import java.io.Serializable;

/**
 * A static figure of the model's menu; value, when set, replaces defaultValue.
 */
public class BasicStaticInfo implements Serializable {
    /**
     * Serializable so it can travel in an Intent or Bundle; every field added must be serializable
     * too.
     */
    private String menuName;
    private String defaultValue;
    private String value;
    private String paramUnit;

    public String getMenuName() {
        return menuName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getValue() {
        return value;
    }

    public String getParamUnit() {
        return paramUnit;
    }
}
