// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMConversation (not served): the messages
// exchanged with one peer, kept in memory in time order (the "DB" of loadMoreMsgFromDB).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage message = getMessage(msgId);
        if (message != null) {
            message.unread = false;
        }
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /**
     * Up to pageSize messages older than startMsgId (the latest ones when startMsgId is empty or
     * unknown), oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).msgId.equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage message = getMessage(msgId);
        if (message != null) {
            messages.remove(message);
        }
    }

    synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.msgId.equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    /** Inserts the message in time order; false when a message with its id is already here. */
    synchronized boolean addMessage(EMMessage message) {
        if (getMessage(message.msgId) != null) {
            return false;
        }
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).msgTime > message.msgTime) {
            i--;
        }
        messages.add(i, message);
        return true;
    }
}
