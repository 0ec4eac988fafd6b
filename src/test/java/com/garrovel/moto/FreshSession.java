package com.garrovel.moto;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Each test gets a new application with empty preferences; blankj's utilities would otherwise keep the last test's
 * application and the preferences (the session) that they opened through it. The default EventBus is new too: the last
 * tests' screens, never destroyed, would otherwise still receive the events (e.g. each home tab would start its own BLE
 * validation loop on the next test's connection). The backend stand-in is up before the application starts.
 */
public class FreshSession implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Reading AppRule.SERVER initialises AppRule, so the backend is running before the
        // application below is created.
        java.util.Objects.requireNonNull(AppRule.SERVER);
        try {
            // With the cached instances gone, the next SPUtils.getInstance() opens its preferences
            // through the new application.
            Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            map.setAccessible(true);
            ((Map<?, ?>) map.get(null)).clear();
            Field app = Utils.class.getDeclaredField("sApp");
            app.setAccessible(true);
            app.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With defaultInstance null, EventBus.getDefault() builds a new bus, which the old
            // screens are not registered on.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
