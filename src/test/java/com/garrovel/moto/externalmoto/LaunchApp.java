/*
 * Launch resolves the launcher activity through the package manager, starts it with a simulated
 * vehicle already in Bluetooth range, and takes a first screenshot. It then runs each script step
 * against the current screen. After each step it waits, follows any newly started activities up to
 * the top one, settles, and saves another screenshot. Each screenshot prints a line naming any
 * toast shown since the previous one. The fields carry this state from step to step, so steps run
 * strictly in script order.
 */
package com.garrovel.moto.externalmoto;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;

import com.garrovel.moto.AppRule;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.VehicleBle;

/**
 * The start: the backend stand-in and the app's launcher activity, created as Android would (through MyApplication),
 * under Robolectric. Each screen reached is drawn to target/screens/. Not part of the test run:
 * mvn -B test -Dtest=LaunchApp -Dmoto.script="agree; type etLoginMobile 13800000000; click tvSubmit; ..."
 * Script steps, separated by ';' (README.md tells what each does): agree | click ID | tap TEXT | type ID TEXT |
 * code PHONE [ID] | scroll ID | page ID N | touch ID X Y | allow | deny | scan TEXT | pick | push JSON | back | wait MS | away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LaunchApp {

    /**
     * The screen steps act on; id() looks up view names in its resources, and back presses it.
     */
    private Activity current;
    /**
     * Numbers the screenshot files so they sort in step order, e.g. the first is "00-" followed by
     * the activity's simple name and ".png".
     */
    private int shots;
    private VehicleBle vehicle;
    /**
     * The toast count at the last screenshot, so each screenshot reports only toasts shown after
     * the one before it.
     */
    private int toasts;

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        vehicle = new VehicleBle(AppRule.SERVER, AppRule.EV_VIN);
        vehicle.inRange(BluetoothAdapter.getDefaultAdapter());
        // Takes the first activity in this package that answers MAIN with the LAUNCHER category;
        // if none does, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        current = AppRule.start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        AppRule.idle(1500);
        shot();
        // Without the moto.script property, the only step is "agree".
        for (String step : System.getProperty("moto.script", "agree").split(";")) {
            // Each step splits into at most three words, and rest is everything after the command.
            // For "touch map 10 20", words is ["touch", "map", "10 20"], which the touch case
            // splits again into x=10 and y=20.
            String[] words = step.trim().split(" ", 3);
            String rest = step.trim().substring(words[0].length()).trim();
            switch (words[0]) {
                case "agree":
                    AppRule.click(com.garrovel.moto.motocore.R.id.popup_card_positive_btn);
                    break;
                case "click":
                    AppRule.click(id(words[1]));
                    break;
                case "tap":
                    AppRule.tap(rest);
                    break;
                case "type":
                    AppRule.type(id(words[1]), words.length > 2 ? words[2] : "");
                    break;
                case "code":
                    // Types the code the server last sent to PHONE, into the etCode field unless
                    // another field id is given.
                    AppRule.type(id(words.length > 2 ? words[2] : "etCode"), AppRule.SERVER.lastCode(words[1]));
                    break;
                case "scroll":
                    View view = AppRule.find(id(words[1]));
                    // Asks the view's parents to bring the whole view on screen at once, not
                    // animated.
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                    break;
                case "page":
                    AppRule.page(id(words[1]), Integer.parseInt(words[2]));
                    break;
                case "touch":
                    String[] at = words[2].split(" ");
                    AppRule.touch(id(words[1]), Float.parseFloat(at[0]), Float.parseFloat(at[1]));
                    break;
                case "allow":
                case "deny":
                    AppRule.answer(current, words[0].equals("allow"));
                    break;
                case "scan":
                    // Delivers the scanned text to the first scanner view found on the screen.
                    AppRule.<RemoteView>find(RemoteView.class::isInstance).deliverResult(new HmsScan(rest));
                    break;
                case "pick":
                    AppRule.pick();
                    break;
                case "push":
                    AppRule.push(rest);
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
                    // An unknown command stops the run, so a typo never silently skips a step.
                    throw new IllegalArgumentException(step);
            }
            AppRule.waitFor(() -> true);
            Thread.sleep(500);
            AppRule.idle(1000);
            // One step can start a chain of screens, so the loop keeps moving current to the top
            // activity until nothing new has been started.
            while (AppRule.next(current) != null) {
                current = AppRule.top();
            }
            AppRule.settle();
            current = AppRule.top();
            shot();
        }
    }

    /**
     * Returns 0 when no view id with that name exists in the current screen's package.
     */
    private int id(String name) {
        return current.getResources().getIdentifier(name, "id", current.getPackageName());
    }

    private void shot() throws Exception {
        String name = String.format("%02d-%s.png", shots++, current.getClass().getSimpleName());
        AppRule.shot(new File("target/screens", name));
        // Compares with the count saved at the previous screenshot, then stores the new count for
        // the next one.
        boolean toast = ShadowToast.shownToastCount() > toasts;
        toasts = ShadowToast.shownToastCount();
        System.out.println("screen: target/screens/" + name + (toast ? ", toast: " + AppRule.toast() : ""));
    }
}
