package com.android.xinyitang.home

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.xinyitang.AppTest
import com.android.xinyitang.app.Cache
import com.android.xinyitang.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Helpers of the home-area tests: screens laid out as a phone would, and the backend as another client. */
abstract class HomeAppTest : AppTest() {

    fun grant(vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** Signs in with location and camera granted and opens the main screen on its home tab. */
    fun openMain(): MainActivity {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        signIn()
        return launch(MainActivity::class.java).also { waitUntil { true }; drain() }
    }

    /** Forgets the screens started so far (Robolectric hands out the latest first). */
    fun drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
    }

    /** Lets the main looper's clock run on, so that animations such as a pager's scroll end. */
    fun settled() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Taps the list row (or else the view) that shows [text]. */
    fun tap(root: View, text: String) {
        shown(root.rootView)
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        (if (v.parent is RecyclerView) v else find(root, text)!!).performClick()
    }

    /** A request to the backend stand-in as the signed-in user; returns its envelope. */
    fun api(method: String, path: String, body: String? = null): JSONObject {
        val c = URL(backend.url() + "athena-app/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("LoginToken", Cache.token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JSON.parseObject(c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }
}
