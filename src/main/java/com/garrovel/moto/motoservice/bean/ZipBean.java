/*
 * Pairs two response wrappers, one carrying a single OneVinBean and one carrying a list of
 * ObtainBean, so both results travel as one object.
 */
package com.garrovel.moto.motoservice.bean;

import com.garrovel.moto.motocore.http.ResponseBean;

import java.util.List;

public class ZipBean {

    private ResponseBean<OneVinBean> oneVinBean;
    private ResponseBean<List<ObtainBean>> obtainBeanList;

    /**
     * Both fields are set only here and have no setters, and null arguments are stored as given.
     */
    public ZipBean(ResponseBean<OneVinBean> oneVinBean, ResponseBean<List<ObtainBean>> obtainBeanList) {
        this.oneVinBean = oneVinBean;
        this.obtainBeanList = obtainBeanList;
    }

    public ResponseBean<OneVinBean> getOneVinBean() {
        return oneVinBean;
    }

    public ResponseBean<List<ObtainBean>> getObtainBeanList() {
        return obtainBeanList;
    }
}
