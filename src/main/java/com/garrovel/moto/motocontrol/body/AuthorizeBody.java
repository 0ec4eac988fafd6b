/*
 * Carries the model, remark, term and dateStr fields that AuthorizeHisBean reads back, plus vin,
 * modelId and endDate. All fields are Strings, so dates and the term travel in whatever text form
 * the caller sets.
 */
package com.garrovel.moto.motocontrol.body;

/**
 * Request body of carControl/authorize.
 */
public class AuthorizeBody {
    private String vin;
    private String model;
    private String modelId;
    private String remark;
    private String term;
    private String dateStr;
    private String endDate;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
