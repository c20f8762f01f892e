// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (not served): a small in-process message
// service. A token names its user (the text before the first '@'); each user has a local store of
// conversations; a sent message goes into the sender's and the receiver's stores and reaches the
// receive listener when the receiver is the user connected here. Callbacks run on the main looper.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RemoteHistoryMsgOption;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    /** user id -> (target id -> messages in the order they were stored) */
    private static final Map<String, Map<String, List<Message>>> STORES = new HashMap<>();
    private static String appKey;
    private static volatile String currentUserId;
    private static OnReceiveMessageListener receiveListener;
    private static int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongIMClient.appKey = appKey;
    }

    /**
     * Unlike RongCloud's connect, which checks the token with its server, this stub never checks
     * the token. Only two cases fail: init was never called, or the user part of the token is
     * empty. Otherwise it just records the user as connected.
     */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        String userId = token == null ? "" : token.split("@", 2)[0];
        if (appKey == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
        } else if (userId.isEmpty()) {
            post(callback::onTokenIncorrect);
        } else {
            currentUserId = userId;
            post(() -> callback.onSuccess(userId));
        }
        return INSTANCE;
    }

    public static synchronized void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * The service's side of a private message from one user to another (a doctor's reply, for example):
     * both stores get it and the receiver's listener hears it if the receiver is connected here.
     */
    public static Message publishPrivateMessage(String fromUserId, String toUserId, MessageContent content) {
        long now = System.currentTimeMillis();
        String uId = UUID.randomUUID().toString();
        Message sent;
        Message received;
        OnReceiveMessageListener listener;
        synchronized (RongIMClient.class) {
            Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
            sent = add(fromUserId, new Message(type, toUserId, ++lastMessageId, Message.MessageDirection.SEND,
                    fromUserId, new Message.ReceivedStatus(1), now, content, uId));
            received = add(toUserId, new Message(type, fromUserId, ++lastMessageId, Message.MessageDirection.RECEIVE,
                    fromUserId, new Message.ReceivedStatus(0), now, content, uId));
            listener = toUserId.equals(currentUserId) ? receiveListener : null;
        }
        if (listener != null) post(() -> listener.onReceived(received, 0));
        return sent;
    }

    public void disconnect() {
        currentUserId = null;
    }

    public void logout() {
        currentUserId = null;
    }

    /** pushContent and pushData are for the receiver's notification, which this service does not show. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        String from = currentUserId;
        if (from == null || targetId == null || targetId.isEmpty() || content == null) {
            Message failed = new Message(type, targetId, 0, Message.MessageDirection.SEND, from,
                    new Message.ReceivedStatus(1), System.currentTimeMillis(), content, null);
            post(() -> callback.onError(failed, from == null ? ErrorCode.IPC_DISCONNECT : ErrorCode.PARAMETER_ERROR));
            return;
        }
        // Delivery here is an in-memory write into both stores, so onAttached and onSuccess are
        // posted together. RongCloud reports success only after its server acknowledges the
        // message.
        Message sent = publishPrivateMessage(from, targetId, content);
        post(() -> {
            callback.onAttached(sent);
            callback.onSuccess(sent);
        });
    }

    /** Newest first, older than oldestMessageId (-1: from the newest). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        String owner = currentUserId;
        if (owner == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        List<Message> page = new ArrayList<>();
        synchronized (RongIMClient.class) {
            List<Message> all = store(owner, targetId);
            // The type argument is ignored in this stub because a user's store is keyed by target
            // id alone. RongCloud keeps conversations of different types apart.
            for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                if (oldestMessageId <= 0 || all.get(i).getMessageId() < oldestMessageId) page.add(all.get(i));
            }
        }
        post(() -> callback.onSuccess(page));
    }

    /**
     * The service's history is the sent messages (those with a uId) of the conversation. In-process each
     * of them is also in the local store, so without includeLocalExistMessage the answer is empty.
     */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId,
                                         RemoteHistoryMsgOption option, ResultCallback<List<Message>> callback) {
        String owner = currentUserId;
        if (owner == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        List<Message> page = new ArrayList<>();
        if (option.isIncludeLocalExistMessage()) {
            synchronized (RongIMClient.class) {
                List<Message> all = new ArrayList<>(store(owner, targetId));
                if (option.getOrder() == 0) Collections.reverse(all);
                long time = option.getDataTime();
                for (Message m : all) {
                    boolean inPage = time <= 0 || (option.getOrder() == 0 ? m.getSentTime() < time : m.getSentTime() > time);
                    if (m.getUId() != null && inPage && page.size() < option.getCount()) page.add(m);
                }
            }
        }
        post(() -> callback.onSuccess(page));
    }

    /** Stores a message in this user's conversation with targetId only; it is not sent. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        String owner = currentUserId;
        if (owner == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        Message message;
        synchronized (RongIMClient.class) {
            message = add(owner, new Message(type, targetId, ++lastMessageId, Message.MessageDirection.RECEIVE,
                    senderUserId, receivedStatus, System.currentTimeMillis(), content, null));
        }
        post(() -> callback.onSuccess(message));
    }

    /** Answers null when the conversation has no messages. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        String owner = currentUserId;
        if (owner == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        Conversation conversation;
        synchronized (RongIMClient.class) {
            conversation = conversation(owner, type, targetId);
        }
        post(() -> callback.onSuccess(conversation));
    }

    /** The conversations with messages, the latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        String owner = currentUserId;
        if (owner == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        List<Conversation> list = new ArrayList<>();
        synchronized (RongIMClient.class) {
            // The types argument is ignored here. Every stored target is listed as a PRIVATE
            // conversation, unlike RongCloud, which lists only the conversation types asked for.
            for (String targetId : stores(owner).keySet()) {
                Conversation conversation = conversation(owner, Conversation.ConversationType.PRIVATE, targetId);
                if (conversation != null) list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(list));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getConversationList(new ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                int count = 0;
                for (Conversation conversation : conversations) count += conversation.getUnreadMessageCount();
                callback.onSuccess(count);
            }

            @Override
            public void onError(ErrorCode e) {
                callback.onError(e);
            }
        });
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        getConversation(type, targetId, new ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                callback.onSuccess(conversation == null ? 0 : conversation.getUnreadMessageCount());
            }

            @Override
            public void onError(ErrorCode e) {
                callback.onError(e);
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String owner = currentUserId;
        if (owner == null) {
            post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
            return;
        }
        synchronized (RongIMClient.class) {
            for (Message m : store(owner, targetId)) {
                m.setReceivedStatus(new Message.ReceivedStatus(m.getReceivedStatus().getFlag() | 1));
            }
        }
        post(() -> callback.onSuccess(true));
    }

    /** The service keeps no quiet hours, so there are none to remove. */
    public void removeNotificationQuietHours(OperationCallback callback) {
        post(callback::onSuccess);
    }

    private static Map<String, List<Message>> stores(String owner) {
        Map<String, List<Message>> stores = STORES.get(owner);
        if (stores == null) STORES.put(owner, stores = new HashMap<>());
        return stores;
    }

    private static List<Message> store(String owner, String targetId) {
        List<Message> store = stores(owner).get(targetId);
        if (store == null) stores(owner).put(targetId, store = new ArrayList<>());
        return store;
    }

    private static Message add(String owner, Message message) {
        store(owner, message.getTargetId()).add(message);
        return message;
    }

    private static Conversation conversation(String owner, Conversation.ConversationType type, String targetId) {
        List<Message> all = store(owner, targetId);
        if (all.isEmpty()) return null;
        int unread = 0;
        for (Message m : all) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) unread++;
        }
        return new Conversation(type, targetId, all.get(all.size() - 1), unread);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum ErrorCode {
        IPC_DISCONNECT(-2, "not connected"),
        PARAMETER_ERROR(33003, "the parameter is error.");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more received messages follow in this batch. */
        boolean onReceived(Message message, int left);
    }
}
