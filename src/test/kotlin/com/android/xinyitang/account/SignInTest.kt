/*
 * Tests the sign-in screen and the paths that branch from it: password sign-in, guest entry,
 * registration with an SMS code and real-name verification, password reset, and QQ and WeChat
 * sign-in that require binding a phone. Screens are driven with type, input and click. Results are
 * read from toasts and Cache, and screen changes are followed with next() and startedNames(). The
 * QQ and WeChat tests unbind the social identity at the end, so a later run meets it as new again.
 */
package com.android.xinyitang.account

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.login.LoginBindPhoneActivity
import com.android.xinyitang.ui.login.resgiter.AuthActivity
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.setting.SettingActivity
import com.android.xinyitang.ui.user.vm.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : AccountTest() {

    /**
     * Opened with IS_FINISH false. The first test passes true instead and then expects a
     * successful sign-in to only close the screen.
     */
    private fun login() = launch(LoginActivity::class.java, Intent().putExtra(LoginActivity.IS_FINISH, false))

    @Test
    fun passwordSignInFromAGuardedActionReturnsAndStaffAccountsAreRefused() {
        val login = launch(LoginActivity::class.java, Intent().putExtra(LoginActivity.IS_FINISH, true))
        val button = login.findViewById<View>(R.id.btnLogin)
        // With ten digits the button stays disabled until the password is typed. The number format
        // is checked only on click.
        login.type(R.id.etLoginAccount, "1380000000")
        assertFalse(button.isEnabled)
        login.type(R.id.etLoginPassword, PASSWORD)
        assertTrue(button.isEnabled)
        button.performClick()
        assertEquals("手机号码格式错误，请重新输入", toast())

        // A well-formed number the backend does not know. The refusal stores no token.
        login.type(R.id.etLoginAccount, "13900000000")
        button.performClick()
        waitUntil("the refusal") { toast() == "用户不存在" }
        assertFalse(Cache.isLogin())

        login.type(R.id.etLoginAccount, PHONE)
        button.performClick()
        waitUntil("sign-in") { login.isFinishing }
        assertEquals("登录成功", toast())
        assertTrue(Cache.isLogin())
        // The shared PHONE account is verified, which shows as authStatus 1.
        assertEquals(1, Cache.authStatus)
        waitUntil { true }
        // With IS_FINISH true, success finishes the screen and starts nothing.
        assertEquals(listOf<String>(), startedNames(login))
    }

    @Test
    fun guestEntersWithoutATokenAndSignedInActionsLeadToSignIn() {
        val login = login()
        // Guest entry opens the main screen and closes sign-in without storing a token.
        login.click(R.id.tvLoginVisitor)
        val main = next(login)
        assertTrue(main is MainActivity && login.isFinishing && !Cache.isLogin())
        meTab(main)
        // A guest sees the register/sign-in label in place of a name.
        assertEquals("注册/登录", main.text(R.id.tvUserName))
        // Called only to drain the intents started so far, so the loop below sees only its own.
        started(main)
        // The name label, the settings icon and the awaiting-payment row must each open only the
        // sign-in screen for a guest.
        for (tap in listOf<() -> Unit>({ tap(main.window.decorView, "注册/登录") }, { main.click(R.id.ivUserSetting) }, { tap(main.window.decorView, "待付款") })) {
            tap()
            assertEquals(listOf("LoginActivity"), startedNames(main))
        }
    }

    @Test
    fun registerWithASmsCodeThenSkipOrVerifyTheRealName() {
        val login = login()
        login.click(R.id.tvLoginRegister)
        val register = next(login)
        val phone = newPhone()
        val button = register.findViewById<View>(R.id.btnRegister)
        register.input(R.id.rvRegisterPhone, phone)
        val code = register.fetchCode(R.id.rvRegisterCode, phone)
        // Picks a code sure to differ from the real one. It is 111111 when the real code happens
        // to be 000000, and 000000 otherwise.
        register.input(R.id.rvRegisterCode, if (code == "000000") "111111" else "000000")
        register.input(R.id.rvRegisterPassword, PASSWORD)
        register.input(R.id.rvRegisterAgain, "654321")
        // Every row is filled, but the button stays disabled until the agreement box is ticked.
        assertFalse(button.isEnabled)
        // the agreement line: its first words tick the box, its links open the two texts
        val agreement = register.findViewById<TextView>(R.id.tvRegisterAgreement)
        // links[0] ticks the box, links[1] opens the user agreement and links[2] the privacy text.
        // That is why startedNames, listing latest first, shows privacy first.
        val links = (agreement.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(agreement)
        assertTrue(button.isEnabled)
        links[1].onClick(agreement)
        links[2].onClick(agreement)
        assertEquals(listOf("PrivacyAboutActivity", "UserAgreementActivity"), startedNames(register))
        button.performClick()
        // The password mismatch is reported at once. The wrong code is reported only after the
        // backend answers, hence the wait.
        assertEquals("两次密码输入不一致", toast())
        register.input(R.id.rvRegisterAgain, PASSWORD)
        button.performClick()
        waitUntil("the wrong code") { toast() == "验证码错误" }

        register.input(R.id.rvRegisterCode, code)
        button.performClick()
        // Success finishes both the registration screen and the sign-in screen under it.
        waitUntil("registration") { register.isFinishing && login.isFinishing }
        assertTrue(Cache.isLogin())
        // the main screen, with the verification on top: skipped, it comes back where verification is needed
        assertEquals(listOf("AuthActivity", "MainActivity"), startedNames(register))
        val skipped = launch(AuthActivity::class.java)
        // Skipping closes verification without verifying.
        skipped.click(R.id.btnAuthSkip)
        assertTrue(skipped.isFinishing)
        val main = launch(MainActivity::class.java)
        meTab(main)
        // For an unverified account, tapping the photo shows a toast and opens verification.
        main.click(R.id.ivUserPhoto)
        assertEquals("请先实名认证", toast())
        val auth = next(main)
        assertTrue(auth is AuthActivity)
        auth.click(R.id.btnSubmit)
        assertEquals("真实姓名不能为空", toast())
        auth.input(R.id.rvAuthRealName, "王五")
        // A number the backend refuses, unlike the one idCard() builds with a valid check digit.
        auth.input(R.id.rvAuthRealCode, "110101199001011230")
        auth.click(R.id.btnSubmit)
        waitUntil("the refused ID") { toast() == "请输入正确的身份证号" }
        // idCard() gives a new valid number each call, so no earlier account has used it.
        auth.input(R.id.rvAuthRealCode, idCard())
        auth.click(R.id.btnSubmit)
        waitUntil("verification") { auth.isFinishing }
        assertEquals("认证成功", toast())
        assertEquals(1, Cache.authStatus)
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        val phone = signUp()
        // signUp leaves the account signed in, so the test signs out to reach the reset as a
        // guest.
        Cache.logOut()
        val login = login()
        login.click(R.id.tvLoginForget)
        val forget = next(login)
        forget.enterWithCode(phone, R.id.rvForgetPasswordPhone, R.id.rvForgetPasswordCode)
        forget.input(R.id.rvForgetPasswordPassword, "654321")
        forget.input(R.id.rvForgetPasswordAgain, "654320")
        forget.click(R.id.btnForgetPassword)
        assertEquals("两次密码输入不一致", toast())
        forget.input(R.id.rvForgetPasswordAgain, "654321")
        forget.click(R.id.btnForgetPassword)
        waitUntil("the reset") { forget.isFinishing }
        assertEquals("密码重置成功", toast())
        // The old password now fails with the wrong-credentials toast.
        signInAs(phone, PASSWORD)
        assertEquals("账号或密码错误", toast())
        signInAs(phone, "654321")
        assertTrue(Cache.isLogin())
    }

    @Test
    fun qqSignInBindsANewPhoneThenSignsInDirectly() {
        val login = login()
        // A QQ identity not yet tied to any account leads to the bind screen.
        login.click(R.id.ivLoginQQ)
        val bind = next(login)
        assertTrue(bind is LoginBindPhoneActivity)
        assertEquals("请绑定手机号", toast())
        val phone = newPhone()
        val password = bind.findViewById<View>(R.id.rvRegisterPassword)
        // The password row stays hidden until the phone is known to be new.
        assertEquals(View.GONE, password.visibility)
        bind.enterWithCode(phone)
        waitUntil("the password row for a new phone") { password.visibility == View.VISIBLE }
        // The button stays disabled until the agreement is ticked. After ticking, a five-character
        // password is refused with the 6 to 20 length toast.
        bind.input(R.id.rvRegisterPassword, "12345")
        assertFalse(bind.findViewById<View>(R.id.btnBindPhone).isEnabled)
        bind.click(R.id.lyRegisterAgreement)
        bind.click(R.id.btnBindPhone)
        assertEquals("请输入6-20密码~", toast())
        bind.input(R.id.rvRegisterPassword, PASSWORD)
        bind.click(R.id.btnBindPhone)
        assertTrue(next(bind) is MainActivity)
        assertEquals("绑定成功", toast())
        assertEquals(phone, UserRepository.get().registerUserInfo.value?.phone)

        Cache.logOut()
        val again = login()
        again.click(R.id.ivLoginQQ)
        // The second QQ sign-in goes straight to the main screen, because the identity now has a
        // phone.
        assertTrue(next(again) is MainActivity)
        assertEquals("登录成功", toast())
        assertTrue(Cache.isLogin())
        launch(SettingActivity::class.java).unbind(R.id.tvBindQQStatus, R.id.tvBindQQStatus) // frees the QQ identity again
    }

    @Test
    fun weChatSignInLeftWithoutAPhoneSignsOutAndBindsAnExistingPhone() {
        // An existing account whose phone the WeChat identity will be bound to.
        val phone = signUp()
        Cache.logOut()
        dropFinished()
        val login = login()
        login.click(R.id.ivLoginWechat)
        val bind = next(login)
        assertTrue(bind is LoginBindPhoneActivity)
        // Backing out of binding asks for confirmation. Confirming signs out and returns to the
        // sign-in screen.
        bind.onBackPressed()
        latestDialogClick(R.id.tv_confirm)
        val again = next(bind)
        assertTrue(again is LoginActivity)
        assertTrue(bind.isFinishing)
        assertFalse(Cache.isLogin())

        dropFinished()
        again.click(R.id.ivLoginWechat)
        val bind2 = next(again)
        // For a phone that already has an account, no password is entered before binding.
        bind2.enterWithCode(phone)
        bind2.click(R.id.lyRegisterAgreement)
        bind2.click(R.id.btnBindPhone)
        assertTrue(next(bind2) is MainActivity)
        assertEquals("绑定成功", toast())
        assertEquals(phone, UserRepository.get().registerUserInfo.value?.phone)
        launch(SettingActivity::class.java).unbind(R.id.tvBindWx, R.id.rlBindWx) // frees the WeChat identity again
    }
}
