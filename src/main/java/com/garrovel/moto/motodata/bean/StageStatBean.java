/*
 * One name and value pair of staged statistics, both kept as text.
 */
package com.garrovel.moto.motodata.bean;

public class StageStatBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
