// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMMessage (not served): one chat message with
// a text, image, voice or command body, typed attributes (ext), direction, send status, unread and
// read-ack state. toJson/fromJson give its form on the server's chat relay.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    /** Declaration order as in the SDK (callers switch on the ordinal). */
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    String msgId;
    String from;
    String to;
    Type type;
    ChatType chatType = ChatType.Chat;
    Direct direct;
    volatile Status status = Status.CREATE;
    long msgTime;
    EMMessageBody body;
    final Map<String, Object> attributes = new LinkedHashMap<>();
    volatile boolean unread;
    volatile boolean acked;
    EMCallBack callback;

    EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.msgId = UUID.randomUUID().toString().replace("-", "");
        message.msgTime = System.currentTimeMillis();
        message.direct = Direct.SEND;
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(to);
        return message;
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        EMMessage message = createSendMessage(Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File(filePath));
        body.setSendOriginalImage(sendOriginalImage);
        message.addBody(body);
        message.setTo(to);
        return message;
    }

    /** timeLength in seconds. */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        EMMessage message = createSendMessage(Type.VOICE);
        message.addBody(new EMVoiceMessageBody(new File(filePath), timeLength));
        message.setTo(to);
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The peer's id: the receiver for a sent message, the sender for a received one. */
    public String conversationId() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /** For a received message: a read ack was sent; for a sent one: the peer's read ack arrived. */
    public boolean isAcked() {
        return acked;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String name, String value) {
        putAttribute(name, value);
    }

    public void setAttribute(String name, int value) {
        putAttribute(name, value);
    }

    public void setAttribute(String name, long value) {
        putAttribute(name, value);
    }

    public void setAttribute(String name, boolean value) {
        putAttribute(name, value);
    }

    public void setAttribute(String name, double value) {
        putAttribute(name, value);
    }

    /** JSON attributes are kept (and read back from ext()) as their JSON text, as the SDK does. */
    public void setAttribute(String name, JSONObject value) {
        putAttribute(name, value == null ? null : value.toString());
    }

    public void setAttribute(String name, JSONArray value) {
        putAttribute(name, value == null ? null : value.toString());
    }

    private void putAttribute(String name, Object value) {
        synchronized (attributes) {
            if (value == null) {
                attributes.remove(name);
            } else {
                attributes.put(name, value);
            }
        }
    }

    public String getStringAttribute(String name) throws HyphenateException {
        return String.valueOf(attribute(name));
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntAttribute(String name) throws HyphenateException {
        Object value = attribute(name);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + name + " is not an int");
        }
    }

    public int getIntAttribute(String name, int defaultValue) {
        try {
            return attributes.containsKey(name) ? getIntAttribute(name) : defaultValue;
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
    }

    public JSONObject getJSONObjectAttribute(String name) throws HyphenateException {
        try {
            return new JSONObject(String.valueOf(attribute(name)));
        } catch (JSONException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + name + " is not a JSON object");
        }
    }

    private Object attribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + name + " not found");
        }
        return value;
    }

    /** The attributes themselves (a put here is kept with the message). */
    public Map<String, Object> ext() {
        return attributes;
    }

    /** The message as the relay carries it. */
    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("msgId", msgId);
        json.put("from", from);
        json.put("to", to);
        json.put("type", type.name());
        json.put("chatType", chatType.name());
        json.put("msgTime", msgTime);
        JSONObject bodyJson = new JSONObject();
        if (body instanceof EMTextMessageBody) {
            bodyJson.put("message", ((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMCmdMessageBody) {
            bodyJson.put("action", ((EMCmdMessageBody) body).action());
        } else if (body instanceof EMFileMessageBody) {
            EMFileMessageBody file = (EMFileMessageBody) body;
            bodyJson.put("remoteUrl", file.remoteUrl);
            bodyJson.put("fileName", file.fileName);
            if (body instanceof EMImageMessageBody) {
                bodyJson.put("width", ((EMImageMessageBody) body).width);
                bodyJson.put("height", ((EMImageMessageBody) body).height);
            } else if (body instanceof EMVoiceMessageBody) {
                bodyJson.put("length", ((EMVoiceMessageBody) body).length);
            }
        }
        json.put("body", bodyJson);
        JSONObject ext = new JSONObject();
        synchronized (attributes) {
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                ext.put(entry.getKey(), entry.getValue());
            }
        }
        json.put("ext", ext);
        return json;
    }

    /** A message received from the relay. */
    static EMMessage fromJson(JSONObject json) {
        EMMessage message = new EMMessage(Type.valueOf(json.optString("type", "TXT")));
        message.msgId = json.optString("msgId");
        message.from = json.optString("from");
        message.to = json.optString("to");
        message.chatType = ChatType.valueOf(json.optString("chatType", "Chat"));
        message.msgTime = json.optLong("msgTime", System.currentTimeMillis());
        message.direct = Direct.RECEIVE;
        message.status = Status.SUCCESS;
        message.unread = true;
        JSONObject bodyJson = json.optJSONObject("body");
        if (bodyJson == null) {
            bodyJson = new JSONObject();
        }
        switch (message.type) {
            case CMD:
                message.body = new EMCmdMessageBody(bodyJson.optString("action"));
                break;
            case IMAGE:
                EMImageMessageBody image = new EMImageMessageBody();
                image.width = bodyJson.optInt("width");
                image.height = bodyJson.optInt("height");
                message.body = readFile(image, bodyJson);
                break;
            case VOICE:
                EMVoiceMessageBody voice = new EMVoiceMessageBody();
                voice.length = bodyJson.optInt("length");
                message.body = readFile(voice, bodyJson);
                break;
            default:
                message.body = new EMTextMessageBody(bodyJson.optString("message"));
        }
        JSONObject ext = json.optJSONObject("ext");
        if (ext != null) {
            for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = ext.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    message.attributes.put(key, value instanceof JSONObject || value instanceof JSONArray ? value.toString() : value);
                }
            }
        }
        return message;
    }

    private static EMFileMessageBody readFile(EMFileMessageBody body, JSONObject json) {
        body.remoteUrl = json.optString("remoteUrl", null);
        body.fileName = json.optString("fileName", null);
        return body;
    }
}
