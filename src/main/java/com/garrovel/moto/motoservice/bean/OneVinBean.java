/*
 * Mutable holder for one VIN's record with plain accessors; the end date stays an unparsed String.
 */
package com.garrovel.moto.motoservice.bean;

public class OneVinBean {
    private String vin;
    private String endDate;
    private String iccid;//sim卡
    /**
     * This is a boxed Long, so it may be null, and unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long reaminTime;//剩余时间

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Long getReaminTime() {
        return reaminTime;
    }

    public void setReaminTime(Long reaminTime) {
        this.reaminTime = reaminTime;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }
}
