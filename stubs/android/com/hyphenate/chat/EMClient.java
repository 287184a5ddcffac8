// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMClient (not served): the chat
// client. init keeps the context and options (EMOptions.setRestServer gives the replacement server),
// login makes the user current once the server's chat relay answers and starts the polling, logout
// stops it. With autoLogin (the SDK's default) init resumes the user logged in last.
// init starts from a clean state: once per process on a device, once per test under Robolectric.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private Context context;
    private EMOptions options = new EMOptions();
    private volatile String currentUser;
    private volatile boolean connected;
    private Handler mainHandler;
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options != null ? options : new EMOptions();
        mainHandler = new Handler(Looper.getMainLooper());
        chatManager.reset();
        connectionListeners.clear();
        connected = false;
        currentUser = this.options.getAutoLogin() ? prefs().getString("user", null) : null;
        if (currentUser != null) {
            chatManager.loadAllConversations();
            chatManager.startPolling();
        }
    }

    public EMOptions getOptions() {
        return options;
    }

    /** Logs in once the relay answers (waiting messages are taken then); the callback runs on the main thread. */
    public void login(String username, String password, final EMCallBack callback) {
        // The password is ignored and any non-empty username (lowercased) logs in once the relay
        // answers, whereas the SDK checks the password against its own server and fails the login
        // when it does not match.
        final String user = username == null ? null : username.toLowerCase();
        chatManager.execute(() -> {
            if (user == null || user.isEmpty()) {
                runOnMain(() -> callback.onError(EMError.GENERAL_ERROR, "username is empty"));
                return;
            }
            chatManager.stopPolling();
            currentUser = user;
            chatManager.loadAllConversations();
            try {
                chatManager.pollOnce();
            } catch (Exception e) {
                currentUser = null;
                chatManager.loadAllConversations();
                runOnMain(() -> callback.onError(EMError.SERVER_NOT_REACHABLE, String.valueOf(e.getMessage())));
                return;
            }
            prefs().edit().putString("user", user).apply();
            setConnected(true);
            chatManager.startPolling();
            // Like every callback in this stub, it is posted to the main thread, while the SDK
            // calls EMCallBack on its own background thread, so callers of the SDK switch to the
            // UI thread themselves.
            runOnMain(callback::onSuccess);
        });
    }

    /**
     * unbindToken is ignored here; in the SDK, true also unbinds the device's push token from the
     * account so that no more pushes arrive for it.
     */
    public int logout(boolean unbindToken) {
        chatManager.stopPolling();
        currentUser = null;
        chatManager.loadAllConversations();
        if (context != null) {
            prefs().edit().remove("user").apply();
        }
        setConnected(false);
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    /** There are no Google services behind this stand-in. */
    public boolean isFCMAvailable() {
        return false;
    }

    private volatile String hmsPushToken;

    /** Keeps the Huawei push token (there is no push service behind the stand-in). */
    public void sendHMSPushTokenToServer(String token) {
        hmsPushToken = token;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    void setConnected(boolean now) {
        if (connected == now) {
            return;
        }
        connected = now;
        for (EMConnectionListener listener : connectionListeners) {
            if (now) {
                listener.onConnected();
            } else {
                // Every loss is reported as SERVER_NOT_REACHABLE, while the SDK passes the actual
                // cause, such as the account logging in on another device or being removed.
                listener.onDisconnected(EMError.SERVER_NOT_REACHABLE);
            }
        }
    }

    /** "http://host:port" from the rest server option. */
    String serverBase() {
        String server = options.getRestServer();
        if (server == null) {
            server = "";
        }
        if (!server.startsWith("http://") && !server.startsWith("https://")) {
            server = "http://" + server;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** The app's login token, as its network framework keeps it. */
    String token() {
        return context == null ? null : context.getSharedPreferences("calsatra", Context.MODE_PRIVATE).getString("token", "");
    }

    void runOnMain(Runnable task) {
        if (mainHandler == null) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("hyphenate_client", Context.MODE_PRIVATE);
    }
}
