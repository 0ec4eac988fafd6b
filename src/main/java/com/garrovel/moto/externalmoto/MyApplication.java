/*
 * Sets up app-wide services once when the application process starts. onCreate stores the instance
 * and then initializes login info, multidex, screen-size adaptation, the HTTP client base URL, the
 * brand and neutral themes, the log directory and the toast style, in that order. isMainProcess
 * reports whether the current pid runs under the package name, which is the default main process
 * name.
 */
package com.garrovel.moto.externalmoto;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.garrovel.moto.externalmoto.login.view.BoolBlackToastStyle;
import com.garrovel.moto.motocore.MotoThemeManager;
import com.garrovel.moto.motocore.component.LoginInfo;
import com.garrovel.moto.motocore.http.Api;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.AutoSize;

public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getSimpleName();

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance =  this;
        LoginInfo.init(this);

        MultiDex.install(this);
        AutoSize.checkAndInit(this);

        // The base URL comes from the build config, and the ApiService paths are resolved against
        // it.
        Api.getInstance().initConfig(BuildConfig.API_BASE_URL,"");

        MotoThemeManager.addBrandTheme(R.style.MotoBrandTheme);
        MotoThemeManager.addNeutralTheme(R.style.MotoNeutralTheme);

        // Log files go to a fixed external-storage path rather than an app-specific directory.
        LogUtils.getConfig().setDir(new File("/storage/emulated/0"));

        initToast();
    }

    private void initToast(){
        ToastUtils.init(this);
        ToastUtils.setStyle(new BoolBlackToastStyle());
    }

    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // When the process list is unavailable, running services are checked instead, matching the
        // pid against each service's package. The method returns false when both lists are null or
        // when no entry matches.
        if (processInfos == null) {
            Log.i(TAG, "isMainProcess get getRunningAppProcesses null");
            List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
            if (runningServices == null) {
                Log.i(TAG, "isMainProcess get getRunningServices null");
                return false;
            }
            for (ActivityManager.RunningServiceInfo info : runningServices) {
                if (info.pid == myPid && mainProcessName.equals(info.service.getPackageName())) {
                    return true;
                }
            }
        } else {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }


}
