/*
 * Receives JPush custom messages and shows a MoveAlarmBOx over the current top activity when the
 * extras flag APP_BULLET_BOX equals "1". The payload is parsed as JSON, and the flag is read from
 * message.extras.APP_BULLET_BOX. One box is created per receiver and initialised again with
 * whichever activity is on top each time it is shown. The remaining overrides call the superclass.
 */
package com.garrovel.moto.motocontrol.push;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSONObject;
import com.garrovel.moto.motocontrol.ui.view.MoveAlarmBOx;
import com.garrovel.moto.motocore.util.ActivityManager;

public class JPushReceiver extends JPushMessageReceiver{
    /**
     * Created in the constructor and reused for every alert this receiver shows.
     */
    public  MoveAlarmBOx moveAlarmBOx;
    public JPushReceiver(){
        moveAlarmBOx=new MoveAlarmBOx();
    }
    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onMessage(final Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        String data=customMessage.message;
        Log.e("onMessage",data);
        // Expects a JSON object holding message.extras; because the literal comes first in the
        // comparison below, a missing flag just shows nothing.
        JSONObject jsonObject = JSONObject.parseObject(data);
        JSONObject msgObject = jsonObject.getJSONObject("message");
        JSONObject extrasObject = msgObject.getJSONObject("extras");
        String extrasData=extrasObject.getString("APP_BULLET_BOX");
        if ("1".equals(extrasData)){
            // With no activity on top there is nowhere to show the box, so the message is dropped.
            final Activity currentActivity=ActivityManager.getInstance().getTopActivity();
            if (currentActivity == null) {
                return;
            }
            // The box is initialised and shown on the activity's UI thread, since view work must
            // run there.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    moveAlarmBOx.init(currentActivity);
                    moveAlarmBOx.Show(1);
                }
            });
        }


    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        jPushMessage.getErrorCode();
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

    }
}
