/*
 * Covers the launch path: accepting consent, the splash picture being skipped or timing out,
 * signing in to the main screen, declining consent, and a wrong password.
 */
package com.android.xinyitang

import android.os.Looper
import android.view.View
import com.android.xinyitang.app.Cache
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.splash.SplashActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {

    @Test
    fun launcherAsksConsentThenSignsInToTheMainScreen() {
        val splash = launch(SplashActivity::class.java)
        latestDialogClick(R.id.tv_confirm)
        // Accepting stores the privacy flag, read back through Hawk with false as the default.
        assertTrue(Hawk.get("privacy", false))
        // The server's splash picture stays until the user skips it or its time is up
        val skip = splash.findViewById<View>(R.id.ivSplashSkip)
        waitUntil("the splash picture") { skip.visibility == View.VISIBLE }
        // The skip button is only tapped once it is visible, which happens after the picture
        // loads.
        skip.performClick()

        val login = follow(splash)
        assertTrue(login is LoginActivity)
        login.type(R.id.etLoginAccount, PHONE)
        login.type(R.id.etLoginPassword, PASSWORD)
        login.click(R.id.btnLogin)

        assertTrue(follow(login) is MainActivity)
        assertTrue(Cache.isLogin())
        // By this point follow has already waited for the login screen to start the main screen,
        // so the success toast has been shown.
        assertEquals("登录成功", toast())
    }

    @Test
    fun splashPictureMovesOnToSignInByItself() {
        val splash = launch(SplashActivity::class.java)
        latestDialogClick(R.id.tv_confirm)
        waitUntil("the splash picture") { splash.findViewById<View>(R.id.ivSplashSkip).visibility == View.VISIBLE }
        // Advancing the main looper's clock by three seconds runs the picture's timer without real
        // waiting, after which the splash starts sign-in on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(follow(splash) is LoginActivity)
    }

    @Test
    fun declinedConsentClosesTheApp() {
        val splash = launch(SplashActivity::class.java)
        latestDialogClick(R.id.tv_cancel)
        // Declining finishes the splash at once and leaves the flag unset.
        assertTrue(splash.isFinishing)
        assertFalse(Hawk.get("privacy", false))
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndStaysSignedOut() {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.etLoginAccount, PHONE)
        login.type(R.id.etLoginPassword, "wrong-password")
        login.click(R.id.btnLogin)
        // The toast only appears once the failed request's result reaches the main looper, which
        // waitUntil keeps idling until then.
        waitUntil("the error") { toast() != null }
        assertEquals("账号或密码错误", toast())
        // A refused password leaves the user signed out and keeps the sign-in screen open.
        assertFalse(Cache.isLogin())
        assertFalse(login.isFinishing)
    }
}
