package com.android.xinyitang.shop

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.AppTest
import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.address.AddressRequest
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.http.api.AuthApi
import com.android.xinyitang.http.api.CartApi
import com.android.xinyitang.http.api.LoginApi
import com.android.xinyitang.ui.cart.vm.CartRepository
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.main.MainActivity
import org.robolectric.shadows.ShadowDialog
import stub.backend.Backend
import java.util.concurrent.atomic.AtomicInteger

/** The shop tests: each on a new account of its own (cart, addresses and orders), signed in on the sign-in screen. */
abstract class ShopTest : AppTest() {

    companion object {
        private val seq = AtomicInteger((System.nanoTime() % 1000000).toInt() * 100)
    }

    /** Makes an account (real-name verified, with one default address unless told otherwise) and signs it in. */
    fun newUser(verified: Boolean = true, address: Boolean = true): String {
        val n = seq.incrementAndGet()
        val phone = "17" + "%09d".format(n)
        Http.request(LoginApi::class.java).sms(phone).blockingFirst()
        Cache.putToken(Http.request(LoginApi::class.java).register(phone, PASSWORD, Backend.lastCode(phone)).blockingFirst().message!!)
        if (verified) {
            val body = "11010119" + (50 + n % 50) + "%02d%02d%03d".format(1 + n % 12, 1 + n / 12 % 28, n / 400 % 1000)
            val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            Http.request(AuthApi::class.java).auth(body + "10X98765432"[body.indices.sumOf { (body[it] - '0') * w[it] } % 11], "王五").blockingFirst()
        }
        if (address) addAddress("王五", "重庆市,重庆市,渝中区", "民权路1号", 1)
        Cache.logOut()
        // a new account on a fresh install: nothing of an earlier test's user in the shared cart repository
        CartRepository.get().run { putDefaultAddress(null); getCartItemLiveData().value = null }
        val login = launch(LoginActivity::class.java, Intent().putExtra(LoginActivity.IS_FINISH, true))
        login.type(R.id.etLoginAccount, phone)
        login.type(R.id.etLoginPassword, PASSWORD)
        login.click(R.id.btnLogin)
        waitUntil("sign-in of $phone") { login.isFinishing }
        return phone
    }

    fun addAddress(name: String, region: String, detail: String, status: Int = 0) {
        Http.request(AddressApi::class.java).add(AddressRequest(AddressBean().also {
            it.name = name; it.phone = "13911112222"; it.region = region; it.address = detail; it.status = status
        })).blockingFirst()
    }

    /** Puts store drugs (seed ids: store * 100 + drug) in the cart through the backend. */
    fun putInCart(vararg lines: Pair<Int, Int>) {
        Http.request(CartApi::class.java).addCartList(lines.map { (storeDrug, n) ->
            ArrayMap<String, Any?>().apply { put("storeId", storeDrug / 100); put("drugId", storeDrug % 100); put("storeDrugId", storeDrug); put("num", n) }
        }).blockingFirst()
    }

    fun cart() = Http.request(CartApi::class.java).queryShoppingCart().blockingFirst().data!!

    /** Opens the main screen on one of its tabs; returns the tab's view. */
    fun mainTab(tab: Int): Pair<MainActivity, View> {
        val main = launch(MainActivity::class.java)
        main.findViewById<RecyclerView>(R.id.ryHomeNavigation).findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
        waitUntil { true }
        return main to main.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
    }

    /** The screen a start(context, ...) call opens, started from the main screen. */
    fun open(start: (Activity) -> Unit): Activity = launch(MainActivity::class.java).let { start(it); follow(it) }

    fun FragmentActivity.fragmentView(i: Int): View = supportFragmentManager.findFragmentByTag("f$i")!!.requireView()

    /** Lays the view out on a 1080x1920 screen (so lists bind their rows) and returns the texts it shows. */
    fun shown(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 3000)
        return texts(view)
    }

    fun Activity.shown() = shown(window.decorView)

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun dialogShown() = shown(dialog().window!!.decorView)

    fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps what shows [text]: its list row, or else the nearest view that takes clicks. */
    fun tap(root: View, text: String) {
        shown(root.rootView)
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (v.parent is View && v.parent !is RecyclerView && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        waitUntil { true }
    }

    fun tapDialog(text: String) = tap(dialog().window!!.decorView, text)

    /** The row of a list that shows [text]. */
    fun row(root: View, text: String): View {
        shown(root.rootView)
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}
