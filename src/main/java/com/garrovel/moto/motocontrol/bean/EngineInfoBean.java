/*
 * Holds the time of the last upload and a list of name/value pairs for the engine. The nested
 * EngineInfos is static, so it can be built without an enclosing EngineInfoBean.
 */
package com.garrovel.moto.motocontrol.bean;

import java.util.List;

/**
 * Engine data of the last upload; parsed by fastjson, so it keeps setters.
 */
public class EngineInfoBean {
    private String uploadTime;
    /**
     * Null until setEngineInfos runs, so check it before iterating.
     */
    private List<EngineInfos> engineInfos;

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public List<EngineInfos> getEngineInfos() {
        return engineInfos;
    }

    public void setEngineInfos(List<EngineInfos> engineInfos) {
        this.engineInfos = engineInfos;
    }

    /**
     * Being static and keeping a no-arg constructor lets a parser create each entry and fill it
     * through the setters.
     */
    public static class EngineInfos {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
