package com.garrovel.moto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.MotoServer;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.presenter.MotoInfoPresenter;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.MD5Utils;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the launcher share: the backend stand-in (started once, on the port of the moto.server property
 * that the build sets), the main looper pumped until the app's answer has arrived, views looked up in every window
 * (activity, dialogs, popups), and the screen drawn to a PNG.
 */
public final class AppRule {

    public static final MotoServer SERVER = new MotoServer();

    static {
        SERVER.start(java.net.URI.create(System.getProperty("moto.server")).getPort());
    }

    private static final List<ActivityController<? extends Activity>> RUNNING = new ArrayList<>();
    private static Object owner;

    /** The seeded owner of LXMEV202400000001 and LXMFU202400000004 (control password 123456 on both). */
    public static final String OWNER = "13800000001";
    public static final String PASSWORD = "12345678";
    public static final String EV_VIN = "LXMEV202400000001";

    private AppRule() {
    }

    /** Logs in with the password, through the app's presenter, and stores the session as the login screen does. */
    public static void signIn(String phone, String password) {
        UserInfoBean[] user = new UserInfoBean[1];
        new LoginPresenter().pwdLogin(phone, MD5Utils.md5(password), new IUIKitCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                SPUtils.getInstance().put("agreement", true);
                SPUtils.getInstance().put("Token", data.getAccessToken());
                SPUtils.getInstance().put("refreshToken", data.getRefreshToken());
                SPUtils.getInstance().put("bindingStatus", data.getBindingStatus());
                SPUtils.getInstance().put("vin", data.getVin());
                SPUtils.getInstance().put("phone", phone);
                user[0] = data;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        waitFor(() -> user[0] != null);
    }

    /** A callback that collects the app's answer; an error answer fails the test. */
    public static <T> IUIKitCallback<T> callback(List<? super T> out) {
        return new IUIKitCallback<T>() {
            @Override
            public void onSuccess(T data) {
                out.add(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        };
    }

    /** Switches the owner's current vehicle as the vehicle management screen does (the home tab then stores its VIN). */
    public static void switchTo(String vin) {
        List<Object> out = new ArrayList<>();
        new MotoInfoPresenter().switchingBind(vin, callback(out));
        waitFor(() -> !out.isEmpty());
        SPUtils.getInstance().put("vin", vin);
    }

    /** The text of the last toast (the toast stand-in shows a custom view). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper (posted work, delays, network answers) until the condition holds, ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The topmost shown view with this id, in any window. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return (V) v;
            }
        }
        return null;
    }

    public static void click(int id) {
        View v = find(id);
        if (v == null) {
            throw new AssertionError("no view " + id);
        }
        v.performClick();
        idle(0);
    }

    public static void type(int id, String text) {
        TextView v = find(id);
        v.setText(text);
        idle(0);
    }

    /** Builds the activity that the given one started last, as Android would, or returns null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (owner != RuntimeEnvironment.getApplication()) {
                owner = RuntimeEnvironment.getApplication();
                RUNNING.clear();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            idle(0);
            settle();
            RUNNING.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the started activities that have finished, as Android would once they left the screen. */
    public static void settle() {
        for (ActivityController<? extends Activity> running : new ArrayList<>(RUNNING)) {
            if (running.get().isFinishing()) {
                running.pause().stop().destroy();
                RUNNING.remove(running);
            }
        }
    }

    /** Draws every window (the activities, then their dialogs and popups, placed and dimmed as Android would) into one PNG. */
    public static void shot(File file) throws Exception {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            if (root.getVisibility() != View.VISIBLE) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
