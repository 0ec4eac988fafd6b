// Stand-in for the JPush SDK (push service, not served): result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
