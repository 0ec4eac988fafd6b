/*
 * A vehicle health report: an overall boolean state, a day count and a list of module entries.
 */
package com.garrovel.moto.motoservice.bean;

import java.util.List;

public class HealthBean {
    private boolean state;
    private int healthDay;
    private List<ModuleStateList> moduleStateList;

    public boolean getState() {
        return state;
    }

    public int getHealthDay() {
        return healthDay;
    }

    public List<ModuleStateList> getModuleStateList() {
        return moduleStateList;
    }

    /**
     * One module's name and value, both kept as the server's text.
     */
    public static class ModuleStateList {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
