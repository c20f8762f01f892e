/*
 * Walks the app from the launcher like a user, printing each screen's texts and saving a PNG of it
 * under target/screens. It accepts consent, waits for the splash picture and skips it, and signs
 * in with the test account. It then taps each of the five bottom tabs and captures the page shown.
 * The qualifiers fix a 360x720 dp xhdpi screen, and native graphics mode makes views draw real
 * pixels.
 */
package com.android.xinyitang

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (`mvn test -Dtest=StartRun`): the backend stand-in on this machine, then the app from
 * its launcher as a user goes through it, printing what each screen shows and saving a screenshot of each.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRun : AppTest() {

    @Test
    fun run() {
        println("Backend stand-in at ${backend.url()}")
        val splash = launch(com.android.xinyitang.ui.splash.SplashActivity::class.java)
        // The consent dialog has its own window, so its decor view is captured rather than the
        // splash screen's.
        show("Consent (SplashActivity)", ShadowDialog.getLatestDialog().window!!.decorView, splash)
        latestDialogClick(R.id.tv_confirm)
        val skip = splash.findViewById<View>(R.id.ivSplashSkip)
        waitUntil("the splash picture") { skip.visibility == View.VISIBLE }
        show("Splash", splash)
        skip.performClick()

        val login = follow(splash)
        show("Sign-in (${login.javaClass.simpleName})", login)
        login.type(R.id.etLoginAccount, PHONE)
        login.type(R.id.etLoginPassword, PASSWORD)
        login.click(R.id.btnLogin)
        val main = follow(login)
        val tabs = main.findViewById<RecyclerView>(R.id.ryHomeNavigation)
        // All five tabs must be laid out, because each is tapped through its view holder, which
        // must not be null.
        for (tab in 0 until 5) {
            tabs.findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
            // The sleep lets the tab's requests, which run on their own threads, come back;
            // waitUntil { true } then idles the main looper once so their results are delivered.
            Thread.sleep(1500)
            waitUntil { true }
            // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so a tab's
            // page is that list's view holder at the same position.
            val pages = main.findViewById<ViewPager2>(R.id.vpContainerFragment).getChildAt(0) as RecyclerView
            show("Main screen, tab $tab", pages.findViewHolderForAdapterPosition(tab)!!.itemView, main)
        }
    }

    private fun show(title: String, activity: Activity) = show(title, activity.window.decorView, activity)

    private fun show(title: String, view: View, activity: Activity) {
        println("\n=== $title ===")
        texts(view).forEach { println("  $it") }
        try {
            // A zero-size view would make createBitmap throw, so each side is at least 1 px.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The name is the title up to " (", with spaces turned into underscores and commas
            // dropped; "Main screen, tab 2" becomes Main_screen_tab_2.png.
            val file = File("target/screens/${title.substringBefore(" (").replace(' ', '_').replace(",", "")}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (screenshot: $file)")
        } catch (e: Throwable) {
            println("  (no screenshot: $e)")
        }
    }
}
