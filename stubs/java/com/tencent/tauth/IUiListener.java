// Stand-in for Tencent QQ open SDK's com.tencent.tauth.IUiListener (not served): the answer of a QQ
// sign-in (see Tencent, a plain stand-in).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
