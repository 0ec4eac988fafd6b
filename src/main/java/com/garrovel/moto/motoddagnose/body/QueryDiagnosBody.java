/*
 * Paged query body: the current page, page size and vin, all set by the caller before the body is
 * sent.
 */
package com.garrovel.moto.motoddagnose.body;

public class QueryDiagnosBody {
    private int current;
    private int size;
    private String vin;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
