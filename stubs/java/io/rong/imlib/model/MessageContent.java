// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent (not served): the base of message
// bodies carried by the in-process message service (see RongIMClient).
package io.rong.imlib.model;

public abstract class MessageContent {
}
