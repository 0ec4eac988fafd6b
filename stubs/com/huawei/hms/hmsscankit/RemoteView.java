// Stand-in for the Huawei Scan Kit scanner view (camera device, not served): a plain view; results come through deliverResult.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private OnResultCallback mResultCallback;

    private RemoteView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mResultCallback = callback;
    }

    /**
     * Ignored here; Scan Kit calls it as torch visibility changes.
     */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    /**
     * Hands a decoded code to the screen's result callback, as the camera would.
     */
    public void deliverResult(HmsScan... result) {
        mResultCallback.onResult(result);
    }

    /**
     * These lifecycle calls do nothing here; Scan Kit's drive the camera.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public static class Builder {
        private Activity mContext;

        public Builder setContext(Activity context) {
            mContext = context;
            return this;
        }

        /**
         * Ignored here, unlike Scan Kit.
         */
        public Builder setContinuouslyScan(boolean continuouslyScan) {
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mContext);
        }
    }
}
