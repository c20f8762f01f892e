/*
 * Tests the settings screen against the stub backend. Each test signs up or signs in through the
 * base class helpers, then reaches settings from the me tab with the private settings() helper.
 * From there it drives phone, e-mail, QQ and WeChat binding, password change, the text pages,
 * feedback and sign-out. Each new screen is reached by a click followed by next(), which waits for
 * the intent that screen started and launches it, so every step relies on the step before it. Some
 * tests overwrite the repository's registration info to act as an account without a phone, and
 * later put the saved info back.
 */
package com.android.xinyitang.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.user.UserRegBean
import com.android.xinyitang.ui.login.LoginBindPhoneActivity
import com.android.xinyitang.ui.login.forget.ForgetPasswordActivity
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.setting.SettingActivity
import com.android.xinyitang.ui.user.vm.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingTest : AccountTest() {

    /** The settings screen, opened from the "me" tab's settings icon. */
    private fun settings(main: Activity = launch(MainActivity::class.java)): Activity {
        // meTab clicks the fifth navigation item and lays out the window, so the settings icon
        // exists before it is clicked.
        meTab(main)
        main.click(R.id.ivUserSetting)
        // next() launches whatever the main screen started most recently. The check fails if that
        // was another screen, such as sign-in for a guest.
        return next(main).also { assertTrue(it is SettingActivity) }
    }

    @Test
    fun settingsShowTheAccountAndChangeThePhone() {
        val phone = signUp()
        val settings = settings()
        // The bound phone is shown masked: its first three and last four digits around four stars.
        // For example, an eleven-digit number starting 150 and ending 4321 shows as 150****4321.
        settings.await(R.id.tvBindPhone, phone.take(3) + "****" + phone.takeLast(4))
        // A fresh sign-up has only the phone bound. The ids are listed in the same order as the
        // expected status texts.
        assertEquals(listOf("已绑定", "未绑定", "未绑定", "未绑定"),
            listOf(R.id.tvBindPhoneStatus, R.id.tvBindEmailStatus, R.id.tvBindQQStatus, R.id.tvBindWx).map { settings.text(it) })

        settings.click(R.id.rlBindPhone)
        val change = next(settings)
        assertEquals(phone, change.text(R.id.tvOldPhone))
        val newPhone = newPhone()
        // The old phone must first be confirmed with its own code. fetchCode returns only after
        // the button shows the 60s countdown, so the backend has already issued that code.
        change.input(R.id.rvOldBindPhoneCode, change.fetchCode(R.id.rvOldBindPhoneCode, phone))
        change.input(R.id.rvBindPhone, newPhone)
        // A code that was never requested for the new phone, used to reach the wrong-code toast
        // before the real code is entered.
        change.input(R.id.rvBindPhoneCode, "123456")
        change.click(R.id.btnBindPhone)
        waitUntil("the wrong code") { toast() == "验证码错误" }
        // Entering the real code for the new phone lets the same button succeed.
        change.input(R.id.rvBindPhoneCode, change.fetchCode(R.id.rvBindPhoneCode, newPhone))
        change.click(R.id.btnBindPhone)
        waitUntil("the change") { change.isFinishing }
        assertEquals("更换成功", toast())
        // The settings screen stays alive under the change screen and refreshes to the new masked
        // number.
        settings.await(R.id.tvBindPhone, newPhone.take(3) + "****" + newPhone.takeLast(4))
    }

    @Test
    fun aFirstPhoneIsBoundFromSettings() {
        signUp()
        val settings = settings()
        settings.await(R.id.tvBindPhoneStatus, "已绑定")
        // an account without a phone: the app stores no phone for it
        UserRepository.get().putRegisterUserInfo(null)
        // Lets the settings screen observe the cleared info before the row is clicked, so the
        // click takes the no-phone path to the bind screen.
        waitUntil { true }
        settings.click(R.id.rlBindPhone)
        val bind = next(settings)
        assertTrue(bind is LoginBindPhoneActivity)
        val phone = newPhone()
        bind.enterWithCode(phone)
        // A phone the backend does not know makes the bind screen show a password row for the new
        // account.
        waitUntil("the password row for a new phone") { bind.findViewById<View>(R.id.rvRegisterPassword).isShown }
        bind.input(R.id.rvRegisterPassword, "abcdef")
        // The agreement box must be ticked before the bind button succeeds.
        bind.click(R.id.lyRegisterAgreement)
        bind.click(R.id.btnBindPhone)
        assertTrue(next(bind) is MainActivity)
        assertEquals("绑定成功", toast())
        assertEquals(phone, UserRepository.get().registerUserInfo.value?.phone)
        Cache.logOut()
        // Signing in with the password set while binding shows that the phone became a sign-in
        // account.
        signInAs(phone, "abcdef")
        assertTrue(Cache.isLogin())
    }

    @Test
    fun qqWeChatAndEmailAreBoundAndUnbound() {
        val phone = signUp()
        val settings = settings()
        // QQ binds straight from its status text, without opening another screen.
        settings.click(R.id.tvBindQQStatus)
        settings.await(R.id.tvBindQQStatus, "已绑定")
        assertEquals("绑定成功", toast())
        dropFinished()
        settings.click(R.id.rlBindWx)
        settings.await(R.id.tvBindWx, "已绑定")

        settings.click(R.id.rlBindEmail)
        // Built from the fresh phone, so each run binds an address no other account holds.
        val email = "u$phone@example.com"
        val bind = next(settings)
        // enterWithCode defaults to the phone rows, which the e-mail bind screen reuses along with
        // the phone bind button id.
        bind.enterWithCode(email)
        bind.click(R.id.btnBindPhone)
        waitUntil("the e-mail binding") { bind.isFinishing }
        assertEquals("绑定成功", toast())
        settings.await(R.id.tvBindEmailStatus, "已绑定")

        // a forgotten password is reset with the e-mail code too
        val forget = launch(ForgetPasswordActivity::class.java)
        // The reset screen accepts the e-mail in its phone row and fetches the code sent to that
        // address.
        forget.enterWithCode(email, R.id.rvForgetPasswordPhone, R.id.rvForgetPasswordCode)
        forget.input(R.id.rvForgetPasswordPassword, "qwerty")
        forget.input(R.id.rvForgetPasswordAgain, "qwerty")
        forget.click(R.id.btnForgetPassword)
        waitUntil("the reset") { forget.isFinishing && toast() == "密码重置成功" }

        // unbind waits for the bound text, clicks the row, confirms the dialog and waits for the
        // unbound text. QQ must stay bound afterwards.
        settings.unbind(R.id.tvBindEmailStatus, R.id.rlBindEmail)
        assertEquals("已绑定", settings.text(R.id.tvBindQQStatus))

        // unbinding needs a phone
        val account = UserRepository.get().registerUserInfo.value
        // An empty bean acts as an account with no phone, so the QQ unbind is refused with a
        // toast.
        UserRepository.get().putRegisterUserInfo(UserRegBean())
        waitUntil { true }
        settings.click(R.id.tvBindQQStatus)
        assertEquals("您未绑定手机号不能取消绑定", toast())
        // Putting the saved info back lets the remaining unbinds pass the phone check.
        UserRepository.get().putRegisterUserInfo(account)
        waitUntil { true }
        // For QQ, the status text is also the clickable row.
        settings.unbind(R.id.tvBindQQStatus, R.id.tvBindQQStatus)
        settings.unbind(R.id.tvBindWx, R.id.rlBindWx)
    }

    @Test
    fun passwordIsChangedOnlyForTheSignedInAccount() {
        val phone = signUp()
        val settings = settings()
        settings.click(R.id.ryUpdatePassword)
        val change = next(settings)
        // PHONE is a shared account, not the one signed in, so the code request for it is refused
        // with a toast.
        change.input(R.id.rvForgetPasswordPhone, PHONE)
        change.findViewById<View>(R.id.rvForgetPasswordCode).findViewById<TextView>(R.id.codeFetch).performClick()
        assertEquals("输入不是登录账号的手机号或邮箱", toast())
        change.enterWithCode(phone, R.id.rvForgetPasswordPhone, R.id.rvForgetPasswordCode)
        change.input(R.id.rvForgetPasswordPassword, "888888")
        // The mismatch toast is asserted right after the click, without a wait.
        change.input(R.id.rvForgetPasswordAgain, "888880")
        change.click(R.id.btnForgetPassword)
        assertEquals("两次密码输入不一致", toast())
        change.input(R.id.rvForgetPasswordAgain, "888888")
        change.click(R.id.btnForgetPassword)
        waitUntil("the change") { change.isFinishing }
        assertEquals("修改密码成功", toast())
        Cache.logOut()
        // Signing in with the new password shows the change applied to this account.
        signInAs(phone, "888888")
        assertTrue(Cache.isLogin())
    }

    @Test
    fun textsUpdateCheckAndCacheClearing() {
        // The shared PHONE account is enough here, because these screens do not change account
        // data.
        signInAs(PHONE)
        val settings = settings()
        // Each row opens a page whose tvAgreement text must contain the given phrase. The test
        // waits because the text may arrive after the page opens.
        for ((row, text) in listOf(R.id.ryAgreement to "欢迎使用本应用", R.id.ryPrivacy to "我们重视您的个人信息", R.id.ryAbout to "在线购药与医生咨询")) {
            settings.click(row)
            val page = next(settings)
            waitUntil("the text on ${page.javaClass.simpleName}") { page.text(R.id.tvAgreement).contains(text) }
        }
        settings.click(R.id.ryCheckUpdate)
        // The update check toast is asserted at once, while the cache clearing toast is waited
        // for.
        assertEquals("当前是最新版本", toast())
        settings.click(R.id.ryClearCache)
        waitUntil("the cache clearing") { toast() == "清除成功" }
    }

    @Test
    fun feedbackNeedsContactAndContentAndTakesUpToSixPhotos() {
        signInAs(PHONE)
        val settings = settings()
        settings.click(R.id.ryFeedback)
        val feedback = next(settings)
        // With an empty form the contact is checked first, then the content.
        feedback.click(R.id.btnFeedback)
        assertEquals("联系方式不能为空", toast())
        feedback.findViewById<EditText>(R.id.tvContact).setText(PHONE)
        feedback.click(R.id.btnFeedback)
        assertEquals("请输入内容", toast())
        feedback.findViewById<EditText>(R.id.etContent).setText("配送很快")
        // The counter shows typed characters out of 300. Four Chinese characters count as four.
        assertEquals("已输入4/300", feedback.text(R.id.rtContentCount))

        val list = feedback.findViewById<RecyclerView>(R.id.rvPhotoList)
        // lay() measures the list at 1080 by 4000 so the recycler creates its first child, the add
        // tile.
        list.lay()
        list.getChildAt(0).performClick()
        // answerPicker writes six small JPEG files and returns their paths as the picker's result.
        answerPicker(feedback, 6)
        assertEquals(6, list.adapter!!.itemCount) // six photos: the add tile is gone
        feedback.click(R.id.btnFeedback)
        waitUntil("the feedback") { feedback.isFinishing }
        assertEquals("反馈成功", toast())
    }

    @Test
    fun signingOutClosesTheMainScreenAndOpensSignIn() {
        signInAs(PHONE)
        val main = launch(MainActivity::class.java)
        val settings = settings(main)
        // Signing out asks for confirmation before it acts.
        settings.click(R.id.btnLoginOut)
        latestDialogClick(R.id.tv_confirm)
        waitUntil("the main screen closing") { main.isFinishing }
        assertFalse(Cache.isLogin())
        assertTrue(settings.isFinishing)
        // startedNames drains the intents the settings screen started. Only the sign-in screen is
        // expected.
        assertEquals(listOf("LoginActivity"), startedNames(settings))
        // Signing out also clears the stored registration info.
        assertEquals(null, UserRepository.get().registerUserInfo.value)
    }
}
