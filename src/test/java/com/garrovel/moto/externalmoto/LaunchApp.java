package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.garrovel.moto.AppRule;
import com.garrovel.moto.motocore.util.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.VehicleBle;

/**
 * The start: the backend stand-in and the app's launcher activity, created as Android would (through MyApplication),
 * under Robolectric. Each screen reached is drawn to target/screens/. Not part of the test run:
 * mvn -B test -Dtest=LaunchApp -Dmoto.script="agree; type etLoginMobile 13800000000; click tvSubmit; ..."
 * Script steps, separated by ';': agree | click ID | type ID TEXT | back | wait MS | code PHONE [ID] (types the last SMS
 * code that the stand-in logged for PHONE into etCode, or into the field ID) | away (the vehicle's Bluetooth module,
 * in range of the phone from the start, goes out of range).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LaunchApp {

    private Activity current;
    private int shots;
    private VehicleBle vehicle;

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        vehicle = new VehicleBle(AppRule.SERVER, AppRule.EV_VIN);
        vehicle.inRange(BluetoothAdapter.getDefaultAdapter());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        current = AppRule.start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        AppRule.idle(1500);
        shot();
        for (String step : System.getProperty("moto.script", "agree").split(";")) {
            String[] words = step.trim().split(" ", 3);
            switch (words[0]) {
                case "agree":
                    AppRule.click(com.garrovel.moto.motocore.R.id.popup_card_positive_btn);
                    break;
                case "click":
                    AppRule.click(id(words[1]));
                    break;
                case "type":
                    AppRule.type(id(words[1]), words.length > 2 ? words[2] : "");
                    break;
                case "code":
                    AppRule.type(id(words.length > 2 ? words[2] : "etCode"), AppRule.SERVER.lastCode(words[1]));
                    break;
                case "back":
                    current.onBackPressed();
                    break;
                case "away":
                    vehicle.away();
                    break;
                case "wait":
                    Thread.sleep(Long.parseLong(words[1]));
                    break;
                default:
                    throw new IllegalArgumentException(step);
            }
            AppRule.waitFor(() -> true);
            Thread.sleep(500);
            AppRule.idle(1000);
            Activity next = AppRule.next(current);
            while (next != null) {
                current = next;
                next = AppRule.next(current);
            }
            AppRule.settle();
            if (current.isFinishing()) {
                current = ActivityManager.getInstance().getTopActivity();
            }
            shot();
        }
    }

    private int id(String name) {
        return current.getResources().getIdentifier(name, "id", current.getPackageName());
    }

    private void shot() throws Exception {
        String name = String.format("%02d-%s.png", shots++, current.getClass().getSimpleName());
        AppRule.shot(new File("target/screens", name));
        System.out.println("screen: target/screens/" + name);
    }
}
