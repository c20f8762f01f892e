package com.android.xinyitang.shop

import android.app.Activity
import android.content.Intent
import android.view.View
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
import com.android.xinyitang.ui.base.dialog.LoadingDialog
import com.android.xinyitang.ui.cart.vm.CartRepository
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.main.MainActivity
import org.robolectric.shadows.ShadowDialog
import stub.backend.Backend
import java.util.concurrent.atomic.AtomicInteger

/** The shop tests: each on a new account (own cart, addresses, orders) signed in on the sign-in screen. */
abstract class ShopTest : AppTest() {

    companion object {
        private val seq = AtomicInteger((System.nanoTime() % 1000000).toInt() * 100)
        const val S1 = "心医堂大药房（解放碑店）"
        const val S2 = "心医堂大药房（观音桥店）"
        const val WANG = "王五  13911112222"
        const val ZHAO = "赵六  13911112222"
        const val COLD = "感冒灵颗粒"
    }

    /** A new account, real-name verified and with a default address unless told otherwise, signed in. */
    fun newUser(verified: Boolean = true, address: Boolean = true) {
        val n = seq.incrementAndGet()
        val phone = "17" + "%09d".format(n)
        Http.request(LoginApi::class.java).sms(phone).blockingFirst()
        Cache.putToken(Http.request(LoginApi::class.java).register(phone, PASSWORD, Backend.lastCode(phone)).blockingFirst().message!!)
        if (verified) {
            val id = "11010119" + (50 + n % 50) + "%02d%02d%03d".format(1 + n % 12, 1 + n / 12 % 28, n / 400 % 1000)
            val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            Http.request(AuthApi::class.java).auth(id + "10X98765432"[id.indices.sumOf { (id[it] - '0') * w[it] } % 11], "王五").blockingFirst()
        }
        if (address) addAddress("王五", "重庆市,重庆市,渝中区", "民权路1号", 1)
        Cache.logOut()
        // as on a fresh install: no earlier test's user in the shared cart repository
        CartRepository.get().run { putDefaultAddress(null); getCartItemLiveData().value = null }
        val login = launch(LoginActivity::class.java, Intent().putExtra(LoginActivity.IS_FINISH, true))
        login.type(R.id.etLoginAccount, phone)
        login.type(R.id.etLoginPassword, PASSWORD)
        login.click(R.id.btnLogin)
        waitUntil("sign-in") { login.isFinishing }
    }

    fun addAddress(name: String, region: String, detail: String, status: Int = 0) {
        Http.request(AddressApi::class.java).add(AddressRequest(AddressBean().also {
            it.name = name; it.phone = "13911112222"; it.region = region; it.address = detail; it.status = status
        })).blockingFirst()
    }

    /** Puts store drugs (seed ids: store * 100 + drug) in the cart through the backend. */
    fun putInCart(vararg lines: Pair<Int, Int>) {
        Http.request(CartApi::class.java).addCartList(lines.map { (sd, n) ->
            ArrayMap<String, Any?>().apply { put("storeId", sd / 100); put("drugId", sd % 100); put("storeDrugId", sd); put("num", n) }
        }).blockingFirst()
    }

    fun cart() = Http.request(CartApi::class.java).queryShoppingCart().blockingFirst().data!!

    /** The main screen on one of its tabs, and the tab's view. */
    fun mainTab(tab: Int): Pair<MainActivity, View> {
        val main = launch(MainActivity::class.java)
        main.findViewById<RecyclerView>(R.id.ryHomeNavigation).findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
        settle()
        return main to main.fragmentView(tab)
    }

    /** The screen a start(context, ...) call opens. */
    fun open(start: (Activity) -> Unit): Activity = launch(Activity::class.java).let { start(it); follow(it) }

    /** Lets the requests a screen starts with come back (lists reload on resume). */
    fun settle() = repeat(10) { Thread.sleep(50); waitUntil { true } }

    fun FragmentActivity.fragmentView(i: Int): View = supportFragmentManager.findFragmentByTag("f$i")!!.requireView()

    /** A 1080x3000 screen, so that lists bind their rows. */
    override val screenHeight = 3000

    /** The latest dialog on screen besides the loading one. */
    fun dialog(): android.app.Dialog =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it !is LoadingDialog } ?: ShadowDialog.getLatestDialog()

    fun dialogShown() = shown(dialog().window!!.decorView)

    fun waitDialog(what: String, done: (List<String>) -> Boolean) = try {
        waitUntil(what) { done(dialogShown()) }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}: ${dialogShown()}")
    }

    fun dialogClick(id: Int) {
        waitUntil("a dialog with the button") { dialog().findViewById<View>(id) != null }
        dialog().findViewById<View>(id).performClick()
        waitUntil { true }
    }

    fun confirm() = dialogClick(R.id.tv_confirm)

    fun tap(root: View, text: String) {
        row(root, text, false).performClick()
        waitUntil { true }
    }

    fun Activity.tap(text: String) = tap(window.decorView, text)

    fun tapDialog(text: String) = tap(dialog().window!!.decorView, text)

    fun dialogRow(text: String) = row(dialog().window!!.decorView, text)
}
