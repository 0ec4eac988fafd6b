/*
 * Opens a WebSocket through a shared OkHttp client and hands text messages, closes and failures to
 * an events callback on the caller's Handler. The OkHttp listener writes a volatile state field
 * that callers can poll through getState. Messages are delivered only while that state is
 * CONNECTED, and once it is CLOSED, including after disconnect, no further close or error is
 * reported. connect may rewrite the address through serverUrl before dialing.
 */
package com.garrovel.moto.motocore.websocekt;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 车辆状态推送的WebSocket客户端，事件在构造时给定的Handler线程回调。
 * 设置了JVM属性 moto.server（如 http://127.0.0.1:8080/）时，连接地址的协议和主机替换为它的（http→ws，https→wss）。
 */
public class WebSocketMotoClient {
    private static final String TAG = "WebSocketMotoClient";
    /**
     * One client serves all instances and shares its connection pool; the 30-second ping keeps the
     * socket alive and lets OkHttp notice a silent peer.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();

    private final Handler handler;
    private final WebSocketMotoEvents events;
    private WebSocket ws;
    /**
     * Written from OkHttp's threads and from the caller, read on the handler thread; volatile
     * makes each write visible to the other threads.
     */
    private volatile WebSocketConnectionState state;

    public enum WebSocketConnectionState {NEW, CONNECTED, CLOSED, ERROR}

    public interface WebSocketMotoEvents {
        void onWebSocketMessage(String message);

        void onWebSocketClose();

        void onWebSocketError(String description);
    }

    public WebSocketMotoClient(Handler handler, WebSocketMotoEvents events) {
        this.handler = handler;
        this.events = events;
        state = WebSocketConnectionState.NEW;
    }

    public WebSocketConnectionState getState() {
        return state;
    }

    /**
     * @param wsUrl   WebSocket地址
     * @param postUrl 未使用，可为空
     */
    public void connect(String wsUrl, String postUrl) {
        String url = serverUrl(wsUrl);
        Log.d(TAG, "connect: " + url);
        // newWebSocket returns at once and connects in the background; the state becomes CONNECTED
        // only when onOpen runs.
        ws = client.newWebSocket(new Request.Builder().url(url).build(), new MotoWebSocketListener());
    }

    /**
     * @param waitForComplete 未使用（关闭不等待完成）
     */
    public void disconnect(boolean waitForComplete) {
        if (ws == null) {
            return;
        }
        // 1000 is the normal-closure code; because the state turns CLOSED here, the listener's
        // later onClosed reports nothing to events.
        ws.close(1000, null);
        ws = null;
        state = WebSocketConnectionState.CLOSED;
    }

    private static String serverUrl(String url) {
        String server = System.getProperty("moto.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        // Only the scheme and host:port come from the server property, while the path and query
        // are kept and any fragment is dropped; an https server gives wss, anything else gives ws.
        URI target = URI.create(url);
        URI host = URI.create(server);
        String scheme = "https".equals(host.getScheme()) ? "wss" : "ws";
        return scheme + "://" + host.getRawAuthority() + target.getRawPath()
                + (target.getRawQuery() == null ? "" : "?" + target.getRawQuery());
    }

    private class MotoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Runs on an OkHttp thread, not on the handler.
            state = WebSocketConnectionState.CONNECTED;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // The state is checked on the handler thread when the post runs, so a message that was
            // queued before a disconnect or failure is dropped, not delivered.
            handler.post(() -> {
                if (state == WebSocketConnectionState.CONNECTED) {
                    events.onWebSocketMessage(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close with the same code, which completes the closing handshake
            // so that onClosed follows.
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            onClose(WebSocketConnectionState.CLOSED, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onClose(WebSocketConnectionState.ERROR, String.valueOf(t));
        }

        /**
         * Returns early once the state is CLOSED, for example after disconnect, so the callback
         * hears nothing of a close the caller started; a non-null error goes to onWebSocketError,
         * otherwise to onWebSocketClose.
         */
        private void onClose(WebSocketConnectionState newState, String error) {
            if (state == WebSocketConnectionState.CLOSED) {
                return;
            }
            state = newState;
            handler.post(() -> {
                if (error != null) {
                    events.onWebSocketError(error);
                } else {
                    events.onWebSocketClose();
                }
            });
        }
    }
}
