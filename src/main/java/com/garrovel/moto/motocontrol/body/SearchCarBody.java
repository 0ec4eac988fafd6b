package com.garrovel.moto.motocontrol.body;

/**
 * Request body of a remote command: the vehicle and the MD5 of the control password.
 */
public class SearchCarBody {
    private String vin;
    private String operatePass;

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Takes the MD5 digest described above, not the password as typed.
     */
    public void setOperatePass(String operatePass) {
        this.operatePass = operatePass;
    }
}
