// Stand-in for the JPush SDK (push service, not served): registration calls do nothing; messages arrive as broadcasts.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    /**
     * No result reaches onAliasOperatorResult here, unlike the SDK.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
