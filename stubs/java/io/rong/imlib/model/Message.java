// Stand-in for RongCloud IMLib's io.rong.imlib.model.Message (not served): one message as stored in a
// user's local store of the in-process message service (see RongIMClient).
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final int messageId;
    private final MessageDirection messageDirection;
    private final String senderUserId;
    private ReceivedStatus receivedStatus;
    private final long sentTime;
    private final MessageContent content;
    private final String uId;

    /** uId is the service's id of a sent message (the same in both parties' stores), null for inserted ones. */
    public Message(Conversation.ConversationType conversationType, String targetId, int messageId,
                   MessageDirection messageDirection, String senderUserId, ReceivedStatus receivedStatus,
                   long sentTime, MessageContent content, String uId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.messageId = messageId;
        this.messageDirection = messageDirection;
        this.senderUserId = senderUserId;
        this.receivedStatus = receivedStatus;
        this.sentTime = sentTime;
        this.content = content;
        this.uId = uId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /** The other party of the conversation. */
    public String getTargetId() {
        return targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getUId() {
        return uId;
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /** Flag bit 1 means read. */
    public static class ReceivedStatus {
        private final int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & 1) == 1;
        }
    }
}
