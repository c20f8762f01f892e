// Stand-in for RongCloud IMLib's io.rong.imlib.model.RemoteHistoryMsgOption (not served): which page of a
// conversation's history on the message service to read (see RongIMClient.getRemoteHistoryMessages).
package io.rong.imlib.model;

public class RemoteHistoryMsgOption {
    private final long dataTime;
    private final int count;
    private final int order;
    private final boolean includeLocalExistMessage;

    /**
     * dataTime: the time to page from, 0 for the newest; order 0 reads older messages (newest first),
     * 1 newer ones (oldest first).
     */
    public RemoteHistoryMsgOption(long dataTime, int count, int order, boolean includeLocalExistMessage) {
        this.dataTime = dataTime;
        this.count = count;
        this.order = order;
        this.includeLocalExistMessage = includeLocalExistMessage;
    }

    public long getDataTime() {
        return dataTime;
    }

    public int getCount() {
        return count;
    }

    public int getOrder() {
        return order;
    }

    public boolean isIncludeLocalExistMessage() {
        return includeLocalExistMessage;
    }
}
