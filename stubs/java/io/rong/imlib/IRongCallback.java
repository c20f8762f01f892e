// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCallback (not served): the send callback of the
// in-process message service (see RongIMClient.sendMessage).
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        /** The message is stored in the sender's local store. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
