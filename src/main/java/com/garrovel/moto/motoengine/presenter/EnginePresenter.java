/*
 * Converts a command string to bytes with CheckUtils.hex2byte and writes them through the
 * Bluetooth LE characteristic held statically in BleConnectUtil, keeping the last command string
 * and its bytes in fields.
 */
package com.garrovel.moto.motoengine.presenter;

import android.content.Context;

import com.garrovel.moto.motocore.ble.bleutils.BleConnectUtil;
import com.garrovel.moto.motocore.http.BasePresenter;
import com.garrovel.moto.motocore.util.CheckUtils;

public class EnginePresenter extends BasePresenter {
    String currentSendOrder;
    private byte[] sData;
    public void sendDataByBle(Context context,String orderCmd){
        // orderCmd must not be null, since length() is called on it; an empty string sends nothing
        // and leaves both fields unchanged.
        if (orderCmd.length() > 0) {
            currentSendOrder = orderCmd;
            sData = CheckUtils.hex2byte(orderCmd);
            // The bytes must be set on the shared characteristic before sendData is handed that
            // same characteristic.
            BleConnectUtil.mBluetoothGattCharacteristic.setValue(sData);
            BleConnectUtil.getInstance(context).sendData(BleConnectUtil.mBluetoothGattCharacteristic);
        }
    }
}
