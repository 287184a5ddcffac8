// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMChatManager (not served): conversations kept
// in memory per logged-in user, messages sent and received through the replacement server's chat relay.
//   POST <server>/chat/relay/send  {"from": me, "to": peer, "message": {...EMMessage.toJson...}}
//   POST <server>/chat/relay/poll  {"from": me}  ->  {"code":200, "data":[ message or {"message": message}, ... ]}
// both with header Authorization "A"+token (SharedPreferences "calsatra", key "token") when there is one.
// A read ack travels the same way as message {"type":"READ_ACK", "msgId": acked id, "from", "to"}.
// Image and voice files are first posted to <server>/app/upload/add (multipart part "multipartFile");
// the returned name gives the remote URL <server>/app/images/<name>.
// While logged in a background thread polls the relay once a second and calls the listeners on it.
package com.hyphenate.chat;

import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EMChatManager {
    private static final String TAG = "EMChatManager";
    private static final long POLL_INTERVAL_MS = 1000L;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final EMClient client;
    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "EMChatManager-send");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private volatile Thread poller;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Stores the message in its conversation (command messages are not stored) and relays it; the
     * message's status callback hears the result on the main thread.
     */
    public void sendMessage(final EMMessage message) {
        if (message.from == null) {
            message.from = client.getCurrentUser();
        }
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.INPROGRESS;
        if (message.type != EMMessage.Type.CMD) {
            conversation(message.conversationId(), true).addMessage(message);
        }
        sender.execute(() -> {
            try {
                if (client.getCurrentUser() == null) {
                    throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
                }
                if (message.body instanceof EMFileMessageBody && ((EMFileMessageBody) message.body).remoteUrl == null) {
                    upload((EMFileMessageBody) message.body);
                }
                relay(message.to, message.toJson());
                message.status = EMMessage.Status.SUCCESS;
                if (message.callback != null) {
                    // The status callback is posted to the main thread here, unlike the SDK, which
                    // calls it on a background thread of its own.
                    client.runOnMain(message.callback::onSuccess);
                }
            } catch (Exception e) {
                EMLog.e(TAG, "send failed: " + e);
                message.status = EMMessage.Status.FAIL;
                int code = e instanceof HyphenateException ? ((HyphenateException) e).getErrorCode() : EMError.NETWORK_ERROR;
                if (message.callback != null) {
                    client.runOnMain(() -> message.callback.onError(code, String.valueOf(e.getMessage())));
                }
            }
        });
    }

    /** Keeps the message (or its changes) in its conversation. */
    public void saveMessage(EMMessage message) {
        if (message.type != EMMessage.Type.CMD) {
            conversation(message.conversationId(), true).addMessage(message);
        }
    }

    /** The conversation with this peer, or null when there is none. */
    public EMConversation getConversation(String id) {
        return conversation(id, false);
    }

    /**
     * deleteMessages is ignored: the conversation and its messages leave memory either way,
     * whereas in the SDK false keeps the messages in the local database.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Makes the current user's conversations the ones in use. */
    public synchronized void loadAllConversations() {
        String user = client.getCurrentUser();
        conversations = user == null ? new LinkedHashMap<>() : stores.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    /** Marks the received message acked and tells its sender that it was read. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        final String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        EMConversation conversation = getConversation(to);
        EMMessage message = conversation == null ? null : conversation.getMessage(msgId);
        if (message != null) {
            message.acked = true;
        }
        sender.execute(() -> {
            try {
                JSONObject ack = new JSONObject();
                ack.put("type", "READ_ACK");
                ack.put("msgId", msgId);
                ack.put("from", user);
                ack.put("to", to);
                relay(to, ack);
            } catch (Exception e) {
                EMLog.e(TAG, "read ack failed: " + e);
            }
        });
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        conversationListeners.add(listener);
    }

    public void removeConversationListener(EMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    private EMConversation conversation(String id, boolean create) {
        EMConversation conversation;
        synchronized (this) {
            conversation = conversations.get(id);
            if (conversation != null || !create || id == null) {
                return conversation;
            }
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        for (EMConversationListener listener : conversationListeners) {
            listener.onCoversationUpdate();
        }
        return conversation;
    }

    void execute(Runnable task) {
        sender.execute(task);
    }

    /** Drops the listeners, the conversations and the polling (a fresh client state). */
    synchronized void reset() {
        stopPolling();
        messageListeners.clear();
        conversationListeners.clear();
        stores.clear();
        conversations = new LinkedHashMap<>();
    }

    synchronized void startPolling() {
        if (poller != null) {
            return;
        }
        Thread thread = new Thread(() -> {
            while (poller == Thread.currentThread()) {
                try {
                    pollOnce();
                    client.setConnected(true);
                } catch (Exception e) {
                    EMLog.e(TAG, "poll failed: " + e);
                    client.setConnected(false);
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "EMChatManager-poll");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    synchronized void stopPolling() {
        Thread thread = poller;
        poller = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /** Takes the messages waiting at the relay, stores them and tells the listeners. */
    void pollOnce() throws IOException, JSONException {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        JSONObject request = new JSONObject();
        request.put("from", user);
        Object reply = new JSONTokener(post("/chat/relay/poll", request)).nextValue();
        JSONArray items = reply instanceof JSONArray ? (JSONArray) reply
                : reply instanceof JSONObject ? ((JSONObject) reply).optJSONArray("data") : null;
        if (items == null || items.length() == 0) {
            return;
        }
        List<EMMessage> received = new ArrayList<>();
        List<EMMessage> commands = new ArrayList<>();
        List<EMMessage> read = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject json = item.has("message") ? item.getJSONObject("message") : item;
            if ("READ_ACK".equals(json.optString("type"))) {
                EMConversation conversation = getConversation(json.optString("from"));
                EMMessage message = conversation == null ? null : conversation.getMessage(json.optString("msgId"));
                if (message != null) {
                    message.acked = true;
                    read.add(message);
                }
                continue;
            }
            EMMessage message = EMMessage.fromJson(json);
            if (message.type == EMMessage.Type.CMD) {
                commands.add(message);
            } else if (conversation(message.conversationId(), true).addMessage(message)) {
                received.add(message);
            }
        }
        // Only the received, command and read lists are dispatched: onMessageDelivered,
        // onMessageRecalled and onMessageChanged are never called by this stub, while the SDK
        // calls onMessageDelivered when the peer's client receives a sent message.
        for (EMMessageListener listener : messageListeners) {
            if (!received.isEmpty()) {
                listener.onMessageReceived(received);
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(commands);
            }
            if (!read.isEmpty()) {
                listener.onMessageRead(read);
            }
        }
    }

    private void relay(String to, JSONObject message) throws IOException, JSONException {
        JSONObject request = new JSONObject();
        request.put("from", client.getCurrentUser());
        request.put("to", to);
        request.put("message", message);
        post("/chat/relay/send", request);
    }

    /** Posts the file to the server's upload function and keeps the URL it will be served at. */
    private void upload(EMFileMessageBody body) throws IOException, JSONException {
        File file = new File(body.localUrl);
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        if (mime == null) {
            mime = body instanceof EMImageMessageBody ? "image/*" : "audio/*";
        }
        RequestBody multipart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("multipartFile", file.getName(), RequestBody.create(file, MediaType.parse(mime)))
                .build();
        String name = new JSONObject(call(new Request.Builder().url(client.serverBase() + "/app/upload/add").post(multipart))).getString("data");
        body.remoteUrl = name.startsWith("http") ? name : client.serverBase() + "/app/images/" + name;
    }

    private String post(String path, JSONObject json) throws IOException {
        return call(new Request.Builder().url(client.serverBase() + path).post(RequestBody.create(json.toString(), JSON)));
    }

    /** Runs the request with the app's token; a failed HTTP status or a "code" other than 200 throws. */
    private String call(Request.Builder builder) throws IOException {
        String token = client.token();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "A" + token);
        }
        try (Response response = http.newCall(builder.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + text);
            }
            if (text.startsWith("{")) {
                JSONObject json = new JSONObject(text);
                if (json.has("code") && json.optInt("code") != 200) {
                    throw new IOException("code " + json.optInt("code") + " " + json.optString("message"));
                }
            }
            return text;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
