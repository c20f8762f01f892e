package com.android.xinyitang

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.app.Cache
import com.android.xinyitang.ui.login.LoginActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.Backend

/**
 * Base of the app's tests: the backend stand-in on this machine (the app pointed at it through the
 * `xinyitang.host` setting), a fresh signed-out app, and helpers that wait for the app's requests.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val backend: Backend by lazy {
            Backend.start(0).also { System.setProperty("xinyitang.host", it.url()) }
        }
        const val PHONE = "13800000000"
        const val PASSWORD = "123456"
    }

    @Before
    fun startBackend() {
        backend
        Cache.logOut()
    }

    /** Runs the main looper until [done] holds, while the app's requests run on their own threads. */
    fun waitUntil(what: String = "the app", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent()).setup().get()

    /** Waits for [from] to start another screen and launches it as Android would. */
    fun follow(from: Activity): Activity {
        var next: Intent? = null
        waitUntil("a new screen from ${from.javaClass.simpleName}") {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next!!.component!!.className) as Class<Activity>
        return launch(cls, next)
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    fun latestDialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** Text of the latest toast, plain or drawn with the app's own toast layout. */
    fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        return t.view?.findViewById<TextView>(R.id.tvToastText)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    fun signIn(): Activity {
        val login = launch(LoginActivity::class.java, Intent().putExtra(LoginActivity.IS_FINISH, false))
        login.type(R.id.etLoginAccount, PHONE)
        login.type(R.id.etLoginPassword, PASSWORD)
        login.click(R.id.btnLogin)
        waitUntil("sign-in") { Cache.isLogin() && login.isFinishing }
        return login
    }

    /** The height of the 1080-wide screen that [shown] lays views out on. */
    open val screenHeight = 1920

    /** Lays the view out on a 1080 x [screenHeight] screen and returns the texts it shows. */
    fun shown(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, screenHeight)
        return texts(view)
    }

    fun Activity.shown() = shown(window.decorView)

    /** The view showing [text]: up to its list row ([row]) or else to the nearest view taking clicks. */
    fun row(root: View, text: String, row: Boolean = true): View {
        shown(root.rootView)
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (v.parent is View && v.parent !is RecyclerView && (row || !v.hasOnClickListeners())) v = v.parent as View
        return v
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The visible text view under [root] that shows [text]. */
    fun find(root: View, text: String): TextView? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** The texts a screen shows, in view order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private val screens = mutableListOf<Activity>()

    @Before
    fun trackScreens() {
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: android.os.Bundle?) { screens.add(a) }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    /** Ends the lifecycle of this test's screens, so their bus and Rx subscriptions reach no later test. */
    @org.junit.After
    fun endScreens() = screens.forEach { end(it) }

    /** Ends the finished screens, as Android does soon after finish(), so they take no more bus events. */
    fun dropFinished() = screens.filter { it.isFinishing }.forEach { end(it) }

    private fun end(a: Activity) = runCatching {
        ((a as? androidx.activity.ComponentActivity)?.lifecycle as? androidx.lifecycle.LifecycleRegistry)?.currentState =
            androidx.lifecycle.Lifecycle.State.DESTROYED
    }
}
