package com.garrovel.moto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.MotoServer;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.garrovel.moto.externalmoto.presenter.LoginPresenter;
import com.garrovel.moto.motocontrol.bean.UserInfoBean;
import com.garrovel.moto.motocontrol.presenter.MotoInfoPresenter;
import com.garrovel.moto.motocore.component.interfaces.IUIKitCallback;
import com.garrovel.moto.motocore.util.MD5Utils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the launcher share: the backend stand-in (started once, on the port of the moto.server property
 * that the build sets), the main looper pumped until the app's answer has arrived, views looked up in every window
 * (activity, dialogs, popups), screens that come and go and services bound as on Android, what the user does, and the
 * screen drawn to a PNG.
 */
public final class AppRule {

    public static final MotoServer SERVER = new MotoServer();

    static {
        // The port comes from moto.server, the same property Api and WebSocketMotoClient redirect
        // to, so the app reaches this server. A missing property throws NullPointerException.
        SERVER.start(java.net.URI.create(System.getProperty("moto.server")).getPort());
        // Set in the same static block that starts the server, before any test can bind a service.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * Controllers in start order, with the shown one last. Only activities built through start or
     * next are tracked.
     */
    private static final List<ActivityController<? extends Activity>> RUNNING = new ArrayList<>();
    /**
     * The application RUNNING belongs to. Robolectric makes a new one for each test, so a change
     * means the list holds an earlier test's activities.
     */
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
        // The password goes out as its 32-character MD5 hex, not as plain text.
        new LoginPresenter().pwdLogin(phone, MD5Utils.md5(password), new IUIKitCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                // Api reads "Token" for the Authorization header of every later request.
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
                // Thrown on the main looper inside waitFor, so the test fails at once instead of
                // timing out.
                throw new AssertionError(errMsg);
            }
        });
        // The answer is delivered on the main looper, so it only arrives while waitFor pumps it.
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
        // The VIN is stored only after the server has answered.
        waitFor(() -> !out.isEmpty());
        SPUtils.getInstance().put("vin", vin);
    }

    /** The text of the last toast (the toast stand-in shows a custom view). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown. The message is read from the view because the shown view
        // is custom.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper (posted work, delays, network answers) until the condition holds, ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time because the HTTP call runs on real background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances the looper clock by 100 ms so delayed posts run too; the sleep
            // gives io threads time to answer.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long millis) {
        // 0 runs only what is due now; a positive value also runs posts delayed up to that many
        // milliseconds.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The topmost shown view with this id, in any window. */
    public static <V extends View> V find(int id) {
        return find(v -> v.getId() == id);
    }

    /** The first shown view that passes the test, in the topmost window that has one. */
    public static <V extends View> V find(Predicate<View> test) {
        // Window roots are listed in the order added, so scanning from the end finds a dialog
        // above its activity first.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            V v = find(roots.get(i), test);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first shown view under this one (itself included) that passes the test. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View view, Predicate<View> test) {
        // isShown fails for views hidden themselves or by an ancestor. A parent is tested before
        // its children.
        if (view.isShown() && test.test(view)) {
            return (V) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V v = find(((ViewGroup) view).getChildAt(i), test);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Matches a text view that shows exactly this text. */
    public static Predicate<View> withText(String text) {
        // Whole-text exact match; partial or differently cased text does not match.
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    public static void click(int id) {
        View v = find(id);
        if (v == null) {
            throw new AssertionError("no view " + id);
        }
        v.performClick();
        // Runs what the click posted, without advancing the clock.
        idle(0);
    }

    /** Fills the text field with this id, or the one inside it. */
    public static void type(int id, String text) {
        View v = find(id);
        ((TextView) (v instanceof TextView ? v : find(v, EditText.class::isInstance))).setText(text);
        idle(0);
    }

    /** Clicks the shown view with this text, or its nearest clickable parent. */
    public static void tap(String text) {
        View v = find(withText(text));
        if (v == null) {
            throw new AssertionError("no view " + text);
        }
        // Climbs to the first clickable ancestor so a label reaches its row's listener; at the
        // root, the root is clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(0);
    }

    /** Shows this page of the ViewPager or ViewPager2 with this id. */
    public static void page(int id, int page) {
        View v = find(id);
        if (v instanceof ViewPager2) {
            ((ViewPager2) v).setCurrentItem(page, false);
        } else {
            ((ViewPager) v).setCurrentItem(page, false);
        }
        // Jumps without animation, then runs 100 ms of posted work.
        idle(100);
    }

    /** A finger's tap at these fractions of the view's width and height. */
    public static void touch(int id, float x, float y) {
        View v = find(id);
        long t = SystemClock.uptimeMillis();
        // x and y are fractions: 0.5, 0.5 on a 200 by 80 view taps at (100, 40). Up comes 50 ms
        // later, so it reads as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * x, v.getHeight() * y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() * x, v.getHeight() * y, 0));
        idle(0);
    }

    /** Answers the activity's last runtime permission request as the user would at the system dialog. */
    public static void answer(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        // Every permission in the request gets the same answer.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Grants are also recorded in the application, so later permission checks see them; a
            // denial records nothing.
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle(0);
    }

    /** A message from the push service, broadcast as the push stand-in delivers it. */
    public static void push(String message) {
        // setPackage keeps the broadcast inside this app; receivers registered for this action get
        // it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message));
        idle(0);
    }

    /** A photo chosen in the picture selector: handed to the selector's result listener, and the selector closes. */
    public static void pick() throws Exception {
        File photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // Calls the listener of the selector opened last, so a selector must have been opened
        // first.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        // The selector screen is closed only when it is the shown activity.
        if (top() != null && top().getClass().getName().startsWith("com.luck.picture")) {
            top().finish();
        }
        idle(0);
    }

    /**
     * Builds the activity that the app started last, as Android would, or returns null; intents for other apps (the
     * system's permission dialog, settings) are passed over.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents without a component target other apps and cannot be built here. Null means
        // nothing was started.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent == null ? null : start(intent);
    }

    /** Builds the activity over the shown one, which is paused and stopped, as Android would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // A new application means a new test, so the earlier test's controllers are forgotten
            // rather than paused.
            if (owner != RuntimeEnvironment.getApplication()) {
                owner = RuntimeEnvironment.getApplication();
                RUNNING.clear();
            }
            ActivityController<? extends Activity> covered = RUNNING.isEmpty() ? null : RUNNING.get(RUNNING.size() - 1);
            if (covered != null) {
                // As on Android, the covered activity pauses before the new one is created and
                // resumed, and stops only afterwards.
                covered.pause();
            }
            // setup runs create, start, postCreate, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (covered != null) {
                covered.stop();
            }
            RUNNING.add(controller);
            idle(0);
            // An activity that finished itself during setup is destroyed here, and the one beneath
            // is resumed.
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown activity (the last started one still running), or null. */
    public static Activity top() {
        // May be an activity that has finished but has not been settled yet.
        return RUNNING.isEmpty() ? null : RUNNING.get(RUNNING.size() - 1).get();
    }

    /**
     * Destroys the started activities that have finished, as Android would once they left the screen; when the shown
     * one finishes, the one beneath is restarted and resumed.
     */
    public static void settle() {
        for (ActivityController<? extends Activity> running : new ArrayList<>(RUNNING)) {
            if (running.get().isFinishing()) {
                int at = RUNNING.indexOf(running);
                RUNNING.remove(at);
                // After removal, at equals the size only for the former top. Only that one was
                // shown, so only it pauses, resumes the one beneath and stops.
                if (at == RUNNING.size()) {
                    running.pause();
                    if (at > 0) {
                        RUNNING.get(at - 1).restart().resume();
                    }
                    running.stop();
                }
                // Lower activities were already stopped when they were covered, so they are only
                // destroyed.
                running.destroy();
            }
        }
    }

    /** Draws every window (the activities, then their dialogs and popups, placed and dimmed as Android would) into one PNG. */
    public static void shot(File file) throws Exception {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            root.draw(canvas); // what moves only when drawn (a drawer that closes) settles first
        }
        // The white fill covers the first pass, so only the placed second pass shows.
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            if (root.getVisibility() != View.VISIBLE) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim covers everything drawn before this window: dimAmount 0.6 gives black at
                // alpha 153.
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Gravity 0 means unset and is drawn at the top left. Otherwise gravity and the x, y
            // offsets place the window, as for a centered dialog.
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        // Missing folders are created and an existing file is overwritten. PNG is lossless, so the
        // quality of 100 has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
