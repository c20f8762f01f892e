/*
 * Checks rules shared across screens. A rejected token signs the user out and opens sign-in with a
 * toast. Request failures map to fixed messages by their kind. The login gates send guests to
 * sign-in and unverified users to verification.
 */
package com.android.xinyitang

import com.android.xinyitang.app.Cache
import com.android.xinyitang.ext.startIfLogin
import com.android.xinyitang.ext.startIfLoginAuth
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.HttpException
import com.android.xinyitang.http.api.LoginApi
import com.android.xinyitang.http.api.UserApi
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.login.resgiter.AuthActivity
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.utils.RxExt
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.net.ConnectException

class SharedRulesTest : AppTest() {

    @Test
    fun anExpiredTokenSignsOutAndOpensSignIn() {
        Cache.putToken("expired")
        // The request goes through the real HTTP stack to the test backend. Both callbacks are
        // empty because the test watches the logout and the next screen instead.
        RxExt.response(Http.request(UserApi::class.java).userInfo()).subscribe({}, {})
        waitUntil("the logout") { !Cache.isLogin() }
        waitUntil("the sign-in screen") {
            // Sign-in is started from the application, not from a screen, so the application's
            // started activities are read.
            shadowOf(App.instance).nextStartedActivity?.component?.className == LoginActivity::class.java.name
        }
        assertEquals("登录已过期请重新登录~", toast())
    }

    @Test
    fun failuresAreToldByTheirKind() {
        // Builds a Retrofit HttpException for the given status code, with an empty body.
        fun status(code: Int) = retrofit2.HttpException(Response.error<Any>(code, "".toResponseBody()))
        assertEquals("服务不存在", HttpException.getErrorMessage(status(404)))
        // 403 has no text of its own and falls under the unknown-server-error message.
        assertEquals("服务器未知错误", HttpException.getErrorMessage(status(403)))
        assertEquals("啊哦~~ 遇到了点问题!", HttpException.getErrorMessage(status(500)))
        assertEquals("无法连接到服务器,请检查你的网络！", HttpException.getErrorMessage(ConnectException()))
        // A refusal in the envelope carries the server's own text
        var error: Throwable? = null
        // A real call that the backend refuses in its envelope shows that the error's own message
        // is passed through unchanged.
        RxExt.response(Http.request(LoginApi::class.java).checkRegister(PHONE)).subscribe({}, { error = it })
        waitUntil("the refusal") { error != null }
        assertTrue(error is HttpException)
        assertEquals(error!!.message, HttpException.getErrorMessage(error))
    }

    @Test
    fun gatesSendGuestsToSignInAndUnverifiedUsersToVerification() {
        val main = launch(MainActivity::class.java)
        var ran = false
        main.startIfLogin({ ran = true })
        assertFalse(ran)
        // The guest's action does not run; the gate starts sign-in instead.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        Cache.putToken("token")
        // The two cases below show that the gate treats auth status 0 as unverified and 1 as
        // verified.
        Cache.putAuthStatus(0)
        main.startIfLoginAuth({ ran = true })
        assertFalse(ran)
        assertEquals("您未认证还不能使用该功能", toast())
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        Cache.putAuthStatus(1)
        main.startIfLoginAuth({ ran = true })
        assertTrue(ran)
    }
}
