// Stand-in for Easemob's EMChatManager. There is no chat server: conversations live in memory,
// a sent message is stored in its conversation and reported to the listeners as changed, and
// deliverIncomingMessage hands a message from someone else to the listeners (for tests).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** Everything is already in memory, so there is nothing to read in. */
    public void loadAllConversations() {
    }

    /** A copy of the conversations by id. */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (conversations) {
            return new LinkedHashMap<>(conversations);
        }
    }

    /** Null when no message was exchanged with this id yet. */
    public EMConversation getConversation(String id) {
        synchronized (conversations) {
            return conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the message in the conversation with its receiver. Without a logged-in user it
     * fails. The message's status callback and the listeners' onMessageChanged hear the outcome.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (!EMClient.getInstance().isLoggedInBefore() || message.getTo() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(201, message.getTo() == null ? "没有接收方" : "未登录");
            }
        } else {
            getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
            message.setStatus(EMMessage.Status.SUCCESS);
            if (callback != null) {
                callback.onSuccess();
            }
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageChanged(message, message.status());
        }
    }

    /**
     * Delivers a message from another user as if the server had pushed it: it is stored unread in
     * the conversation with its sender and the listeners' onMessageReceived hear it.
     */
    public static void deliverIncomingMessage(EMMessage message) {
        EMChatManager manager = EMClient.getInstance().chatManager();
        message.setUnread(true);
        manager.getConversation(message.peer(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : manager.listeners) {
            listener.onMessageReceived(messages);
        }
    }

    void clear() {
        synchronized (conversations) {
            conversations.clear();
        }
    }
}
