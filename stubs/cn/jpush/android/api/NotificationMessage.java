// Stand-in for the JPush SDK (push service, not served): a notification message.
package cn.jpush.android.api;

public class NotificationMessage {
}
