/*
 * Keeps login state and home-page data in Hawk under fixed keys. The token is read two ways: as a
 * non-null string, and raw through getToken. logOut resets the account keys and then logs out both
 * repositories. The banner and news LiveData are seeded from storage once, on first access.
 */
package com.android.xinyitang.app

import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.data.chat.ChatAccount
import com.android.xinyitang.data.home.BannerBean
import com.android.xinyitang.data.home.HomeNewsBean
import com.android.xinyitang.ui.chat.ChatRepository
import com.android.xinyitang.ui.user.vm.UserRepository
import com.orhanobut.hawk.Hawk

/**
 * 登录状态与首页数据缓存(Hawk)
 */
object Cache {
    private const val TOKEN = "token"
    private const val AUTH_STATUS = "auth_status"
    private const val CHAT_ACCOUNT = "chat_account"
    private const val COOKIE = "cookie_"
    private const val BANNER = "banner"
    private const val NEWS = "news"

    val token: String
        /**
         * JvmName gives Java callers token(), so it does not clash with getToken; a missing key
         * reads as an empty string.
         */
        @JvmName("token") get() = Hawk.get(TOKEN, "")

    /**
     * Returns null rather than empty when no token was ever stored.
     */
    fun getToken(): String? = Hawk.get(TOKEN)

    fun putToken(token: String) {
        Hawk.put(TOKEN, token)
    }

    /**
     * logOut stores an empty token, so after it this is false, the same as never logging in.
     */
    fun isLogin() = token.isNotEmpty()

    val authStatus: Int
        get() = Hawk.get(AUTH_STATUS, 0)

    /**
     * A null status is stored as 0, which is also the value authStatus returns when the key is
     * missing.
     */
    fun putAuthStatus(status: Int?) {
        Hawk.put(AUTH_STATUS, status ?: 0)
    }

    val chatAccount: ChatAccount?
        get() = Hawk.get(CHAT_ACCOUNT)

    fun putChatAccount(account: ChatAccount) {
        Hawk.put(CHAT_ACCOUNT, account)
    }

    /**
     * Each host gets its own key, so host "api" is stored under "cookie_api"; an unknown host
     * reads as empty.
     */
    fun getCookie(host: String): String = Hawk.get(COOKIE + host, "")

    fun putCookie(host: String, cookie: String) {
        Hawk.put(COOKIE + host, cookie)
    }

    /**
     * Built once, on first access, from the stored list. putBanner only writes storage and does
     * not change this LiveData; newsList and putNews work the same way.
     */
    val banner: MutableLiveData<List<BannerBean>> by lazy {
        Hawk.get<List<BannerBean>>(BANNER)?.let { MutableLiveData(it) } ?: MutableLiveData()
    }

    fun putBanner(list: List<BannerBean>) {
        Hawk.put(BANNER, list)
    }

    val newsList: MutableLiveData<List<HomeNewsBean>> by lazy {
        Hawk.get<List<HomeNewsBean>>(NEWS)?.let { MutableLiveData(it) } ?: MutableLiveData()
    }

    fun putNews(list: List<HomeNewsBean>) {
        Hawk.put(NEWS, list)
    }

    /**
     * The token is overwritten with empty rather than deleted; cookies, banner and news stay
     * stored.
     */
    fun logOut() {
        putToken("")
        Hawk.delete(AUTH_STATUS)
        Hawk.delete(CHAT_ACCOUNT)
        UserRepository.get().loginOut()
        ChatRepository.get().loginOut()
    }
}
