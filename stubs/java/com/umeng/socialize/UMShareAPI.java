// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (not served). A plain stand-in: platform
// sign-in (WeChat through Umeng) is a service these machines lack, so getPlatformInfo answers at once, on
// the main looper, with the profile of a signed-in user whose uid/openid and name are derived from the
// platform and the app's package; the app's own code then goes on with that openid.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** With needAuthOnGetUserInfo the profile carries a fresh access token; otherwise none. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String seed = platform.name() + ":" + activity.getPackageName();
        String openid = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        Map<String, String> data = new HashMap<>();
        data.put("uid", openid);
        data.put("openid", openid);
        data.put("name", platform.name().toLowerCase() + "_" + openid.substring(0, 6));
        if (config.needAuthOnGetUserInfo) {
            data.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }
}
