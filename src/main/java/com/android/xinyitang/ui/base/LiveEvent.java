/*
 * message starts as an empty string, not null. throwable stays null unless set, so a message-only
 * event carries no throwable.
 */
package com.android.xinyitang.ui.base;

/**
 * ViewModel 发给页面的事件(提示、加载状态等)
 */
public class LiveEvent {
    private String message = "";
    private Throwable throwable;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
