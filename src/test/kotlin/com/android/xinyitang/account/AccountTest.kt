package com.android.xinyitang.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.AppTest
import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AuthApi
import com.android.xinyitang.http.api.LoginApi
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.widget.RegisterInputEditView
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.Backend
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** The account area's tests: fresh accounts, the input rows and code buttons, the picker's answer. */
abstract class AccountTest : AppTest() {

    companion object {
        private val seq = AtomicInteger((System.nanoTime() % 10000000).toInt() * 10)

        fun newPhone() = "15" + "%09d".format(seq.incrementAndGet())

        /** A valid 18-digit ID number (date of birth and check digit), different each time. */
        fun idCard(): String {
            val n = seq.incrementAndGet()
            val body = "110101" + (1950 + n % 50) + "%02d%02d%03d".format(1 + n % 12, 1 + n / 12 % 28, n / 400 % 1000)
            val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            return body + "10X98765432"[body.indices.sumOf { (body[it] - '0') * w[it] } % 11]
        }
    }

    @Before
    fun grantPicker() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)

    fun Activity.input(id: Int, text: String) = findViewById<RegisterInputEditView>(id).getEditText().setText(text)

    fun Activity.await(id: Int, text: String) = waitUntil("\"$text\" on ${javaClass.simpleName}") { text(id) == text }

    /** Types a phone (or e-mail) and the code the backend sent to it into the rows of a bind screen. */
    fun Activity.enterWithCode(target: String, row: Int = R.id.rvBindPhone, codeRow: Int = R.id.rvBindPhoneCode) {
        input(row, target)
        input(codeRow, fetchCode(codeRow, target))
    }

    /** On the settings screen: unbinds what [status] shows bound (the row asks to confirm). */
    fun Activity.unbind(status: Int, row: Int) {
        await(status, "已绑定")
        click(row)
        latestDialogClick(R.id.tv_confirm)
        await(status, "未绑定")
    }

    /** Presses the code button of an input row and returns the code the backend sent to [target]. */
    fun Activity.fetchCode(id: Int, target: String): String {
        val button = findViewById<View>(id).findViewById<TextView>(R.id.codeFetch)
        button.performClick()
        waitUntil("the code for $target") { button.text.toString() == "60s" }
        return Backend.lastCode(target)
    }

    /** A new account made through the backend (optionally real-name verified), then signed in on the sign-in screen. */
    fun signUp(verified: Boolean = false): String {
        val phone = newPhone()
        Http.request(LoginApi::class.java).sms(phone).blockingFirst()
        Cache.putToken(Http.request(LoginApi::class.java).register(phone, PASSWORD, Backend.lastCode(phone)).blockingFirst().message!!)
        if (verified) Http.request(AuthApi::class.java).auth(idCard(), "李四").blockingFirst()
        Cache.logOut()
        signInAs(phone)
        return phone
    }

    fun signInAs(phone: String, password: String = PASSWORD) {
        val login = launch(LoginActivity::class.java, Intent().putExtra(LoginActivity.IS_FINISH, true))
        ShadowToast.reset()
        login.type(R.id.etLoginAccount, phone)
        login.type(R.id.etLoginPassword, password)
        login.click(R.id.btnLogin)
        waitUntil("sign-in of $phone") { login.isFinishing || toast() != null }
    }

    fun View.lay() {
        measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Opens the "me" tab of the main screen and lays it out; returns the screen's root view. */
    fun meTab(main: Activity): View {
        main.findViewById<RecyclerView>(R.id.ryHomeNavigation).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        return main.window.decorView.apply { lay(); waitUntil { true } }
    }

    /** Taps a row by its text. */
    fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" on screen")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** The screens started since the last call, latest first (system requests such as permissions left out). */
    fun started(from: Activity): List<Intent> =
        generateSequence { shadowOf(from).nextStartedActivity }.filter { it.component != null }.toList()

    fun startedNames(from: Activity) = started(from).map { it.component!!.className.substringAfterLast('.') }

    /** Waits for [from] to start a screen and launches the latest one. */
    fun next(from: Activity): Activity {
        var next: Intent? = null
        waitUntil("a new screen from ${from.javaClass.simpleName}") { started(from).firstOrNull()?.also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next)
    }

    /** Answers the image picker that [screen] started with [count] photo files. */
    fun answerPicker(screen: Activity, count: Int) {
        val photos = ArrayList((1..count).map { File(screen.cacheDir, "p$it.jpg").path })
        photos.forEach { p -> File(p).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", photos))
    }
}
