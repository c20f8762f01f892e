/*
 * Checks the address screens reached from the Me tab. The list sets a default, deletes after a
 * confirm dialog and opens the edit form with the chosen address. The form refuses a save until
 * each field is filled, picks a region with a three-wheel area dialog, and adds, updates and
 * deletes addresses. Each result is checked both on screen and through addressList on the server.
 * The form runs as its own started activity, so the list is re-read after the form finishes.
 */
package com.android.xinyitang.shop

import android.view.View
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.ui.address.AddressActivity
import com.android.xinyitang.ui.address.AddressDetailActivity
import com.android.xinyitang.ui.address.dialog.ChoiceAreaDialog
import com.android.xinyitang.widget.wheel.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AddressTest : ShopTest() {

    /**
     * Reads the first page of up to 20 addresses straight from the server, blocking until it
     * answers.
     */
    private fun addresses() = Http.request(AddressApi::class.java).addressList(1, 20).blockingFirst().data!!

    /**
     * Finds the row holding name anywhere in the window, then the button with id inside that row.
     */
    private fun AddressActivity.rowButton(name: String, id: Int) = row(window.decorView, name).findViewById<View>(id)

    @Test
    fun addressListFromTheMeTabSetsTheDefaultDeletesAndEdits() {
        newUser()
        // Added before the tab opens, so the list shows both this address and the new user's
        // default one.
        addAddress("赵六", "重庆市,重庆市,江北区", "观音桥步行街2号")
        val (main, me) = mainTab(4)
        tap(me, "收货地址")
        val list = follow(main) as AddressActivity
        waitUntil("the addresses") { list.shown().containsAll(listOf("王五", "赵六", "重庆市重庆市江北区观音桥步行街2号")) }
        list.rowButton("赵六", R.id.btDefault).performClick()
        // Exactly one address may carry status 1, and it must now be the new one.
        waitUntil("the new default") { addresses().single { it.status == 1 }.name == "赵六" }
        list.rowButton("王五", R.id.btDel).performClick()
        confirm()
        waitUntil("the delete") { toast() == "删除成功" && "王五" !in list.shown() }
        assertEquals(listOf("赵六"), addresses().map { it.name })
        list.rowButton("赵六", R.id.btEdit).performClick()
        val edit = shadowOf(list).nextStartedActivity
        assertEquals(AddressDetailActivity::class.java.name, edit.component!!.className)
        assertEquals(addresses().single().id, (edit.getSerializableExtra(AddressDetailActivity.ADDRESS) as AddressBean).id)
    }

    @Test
    fun addressFormChecksItsFieldsPicksTheAreaAndSavesUpdatesAndDeletes() {
        newUser(address = false)
        val list = open { AddressActivity.start(it) } as AddressActivity
        list.click(R.id.lyAddress)
        val form = follow(list)
        assertTrue("添加地址" in form.shown())
        // The order matters: each save is refused for the first field still empty, then that field
        // is filled, so every message comes up once in turn.
        for ((message, fill) in listOf<Pair<String, () -> Unit>>(
            "姓名不能为空" to { form.type(R.id.etName, "孙七") },
            "手机号不能为空" to { form.type(R.id.etPhone, "13722223333") },
            "请选择地区" to {
                form.click(R.id.etCity)
                waitUntil("the districts") { (dialog() as ChoiceAreaDialog).areaList.isNotEmpty() }
                dialog().findViewById<View>(R.id.btn_ok).performClick()
            },
            "详细地址不能为空" to { form.type(R.id.etAddress, "长安街1号") })) {
            form.click(R.id.btSave)
            assertEquals(message, toast())
            fill()
        }
        // Untouched wheels take the first province, city and district.
        assertEquals("北京市北京市东城区", form.findViewById<TextView>(R.id.etCity).text)
        form.click(R.id.btSave)
        waitUntil("the save") { form.isFinishing }
        assertEquals("添加地址成功", toast())
        val saved = addresses().single()
        // The region is stored as comma-joined names, while the screen shows them run together.
        assertEquals(listOf("孙七", "北京市,北京市,东城区", "长安街1号", "1"), listOf(saved.name, saved.region, saved.address, "${saved.status}"))
        // The saved address also carries coordinates for the chosen area.
        assertEquals(39.917544, saved.latitude!!, 1e-6)

        waitUntil("the list") { "孙七" in list.shown() }
        list.rowButton("孙七", R.id.btEdit).performClick()
        val edit = follow(list)
        assertTrue(edit.shown().containsAll(listOf("编辑地址", "孙七", "北京市北京市东城区", "长安街1号")))
        edit.type(R.id.etName, "孙八")
        // a city without districts is taken as the area itself
        edit.click(R.id.etCity)
        val area = dialog() as ChoiceAreaDialog
        waitUntil("the districts") { area.areaList.isNotEmpty() }
        // The second province is picked, then its third city, whose district list comes back
        // empty.
        area.findViewById<WheelView>(R.id.year).currentItem = 1
        waitUntil("the cities") { area.cityList.size == 3 }
        area.findViewById<WheelView>(R.id.month).currentItem = 2
        waitUntil("no districts") { area.areaList.isEmpty() }
        area.findViewById<View>(R.id.btn_ok).performClick()
        edit.click(R.id.btSave)
        waitUntil("the update") { edit.isFinishing }
        // With no district, the stored region has only two parts.
        assertEquals(Triple("更新成功", "孙八", "广东省,东莞市"), addresses().single().run { Triple(toast(), name, region) })

        waitUntil("the list") { "孙八" in list.shown() }
        list.rowButton("孙八", R.id.btEdit).performClick()
        val again = follow(list)
        // Deleting from the form finishes it, and the server's list is left empty.
        again.tap("删除")
        confirm()
        waitUntil("the delete") { again.isFinishing }
        assertEquals("删除成功", toast())
        assertTrue(addresses().isEmpty())
    }
}
