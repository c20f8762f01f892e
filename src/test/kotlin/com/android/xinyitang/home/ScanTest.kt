/*
 * Checks the QR scan screen. A prescription code opens the order screen with the prescription,
 * doctor and drugs grouped by store, and the scanner finishes. Malformed codes and unknown
 * prescriptions toast and leave the scanner open. Codes are fed straight to the scan fragment's
 * result callback rather than through a camera. The prescription is built first through the api
 * and the backend, so the scanned URL can carry its real id.
 */
package com.android.xinyitang.home

import android.view.View
import com.android.xinyitang.R
import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.ui.home.scan.ScanQRCodeActivity
import com.android.xinyitang.ui.home.scan.ScanQRCodeFragment
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.Backend

class ScanTest : HomeAppTest() {

    /** What the camera would hand over on reading a code. */
    private fun ScanQRCodeActivity.scanned(text: String) {
        // single() fails the test if the screen holds no scan fragment or several.
        val fragment = supportFragmentManager.fragments.filterIsInstance<ScanQRCodeFragment>().single()
        // Raw bytes and result points are left null; only the text and the QR format are given.
        fragment.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    /** A pharmacist's consultation of the signed-in user with a prescription: 蒙脱石散 x2, 健胃消食片 x1. */
    private fun prescription(): Int {
        val id = api("POST", "consultationInfo/addConsultationInfo", """{"doctorUserId":504,"sex":1,"ageGroup":"30-40岁"}""")
            .getIntValue("message")
        Backend.prescribe(id, "腹泻", 3, 2, "口服")
        // Both lines go to the same consultation, and the id from the second call is what the code
        // carries.
        return Backend.prescribe(id, "腹泻", 4, 1, "口服")
    }

    @Test
    fun aScannedPrescriptionOpensTheOrderWithItsDrugsByStore() {
        val main = openMain()
        waitUntil("the home header") { "健康资讯" in shown(main.findViewById(R.id.rvHomeList)) }
        val rx = prescription()
        main.findViewById<View>(R.id.ivHomeScan).performClick()
        val scan = follow(main) as ScanQRCodeActivity
        scan.scanned("https://app.pharmacy-shop.example/rx?doctorType=1&prescriptionId=$rx&doctorUserId=504")

        var order: android.content.Intent? = null
        // nextStartedActivity takes the intent off the queue, so it is kept in order on the first
        // non-null read.
        waitUntil("the order screen") { shadowOf(scan).nextStartedActivity?.also { order = it } != null }
        assertEquals(OrderCreateActivity::class.java.name, order!!.component!!.className)
        assertEquals(rx.toString(), order!!.getStringExtra(OrderCreateActivity.PRESCRIPTION_ID))
        assertEquals("504", order!!.getStringExtra(OrderCreateActivity.DOCTOR_ID))
        @Suppress("UNCHECKED_CAST")
        val stores = order!!.getSerializableExtra(OrderCreateActivity.LIST) as List<OrderCreateEntity>
        assertEquals(listOf(listOf("蒙脱石散" to 2), listOf("健胃消食片" to 1)),
            stores.map { s -> s.drugList!!.map { it.drugName to it.drugNum } })
        assertTrue(scan.isFinishing)
    }

    @Test
    fun invalidCodesAndUnknownPrescriptionsAreRefusedAndScanningGoesOn() {
        signIn()
        drain()
        val scan = launch(ScanQRCodeActivity::class.java)
        // Checked in turn: a code that is not a URL with a query, one lacking prescriptionId, and
        // one lacking doctorType. Each is refused before any server call.
        for (code in listOf("hello", "https://x.example/rx?doctorType=1", "https://x.example/rx?prescriptionId=1")) {
            // Reset so toast() reads the toast of this code, not the previous one.
            ShadowToast.reset()
            scan.scanned(code)
            assertEquals(code, "无效的二维码", toast())
        }
        // Well formed but unknown, so it is refused only after the server answers.
        scan.scanned("https://x.example/rx?doctorType=1&prescriptionId=99999")
        waitUntil("the server's answer") { toast() == "处方不存在" }
        assertNull(shadowOf(scan).nextStartedActivity)
        assertFalse(scan.isFinishing)
    }
}
