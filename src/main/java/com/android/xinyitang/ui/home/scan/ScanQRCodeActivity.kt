/*
 * Turns a scanned QR code into an order-creation screen. The activity places ScanQRCodeFragment in
 * its container and, as that fragment's OnNextFragmentListener, receives each decoded string in
 * onNextUserInfo. That method reads doctorType, prescriptionId and doctorUserId from the text's
 * query parameters and asks OrderApi for the prescription's drug info. A JSON-array reply opens
 * OrderCreateActivity, and then the scanner finishes. On every path that leaves the activity open,
 * scanning resumes through the kept fragment reference. The companion start asks for permissions
 * first and opens the scanner only when the camera is allowed.
 */
package com.android.xinyitang.ui.home.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.android.xinyitang.R
import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.data.order.ScanDrugData
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.Fragments
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.permissions.RxPermissions
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast
import io.reactivex.rxjava3.functions.Consumer

class ScanQRCodeActivity : BaseActivity(), OnNextFragmentListener {
    /**
     * Set in initView and read only to call resumeCameraPreview; the safe calls below tolerate it
     * still being null.
     */
    private var fragment: ScanQRCodeFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.scan_qr_code_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast gives typed access to resumeCameraPreview later on.
        fragment = Fragments.with(this).fragment(ScanQRCodeFragment::class.java)
            .into(R.id.fragment_container) as ScanQRCodeFragment
    }

    override fun initData() {}
    /**
     * Receives the decoded text and parses it as a URI. A code ending in
     * ?doctorType=1&prescriptionId=88 passes both checks. doctorUserId is optional and is
     * forwarded as null when it is absent.
     */
    override fun onNextUserInfo(userInfo: String?) {
        // Becomes true only after subscribe returns. This lets the finally block leave the preview
        // to the response callbacks.
        var requested = false
        try {
            try {
                val parse = Uri.parse(userInfo)
                val doctorType = parse.getQueryParameter("doctorType")
                val prescriptionId = parse.getQueryParameter("prescriptionId")
                val doctorUserId = parse.getQueryParameter("doctorUserId")
                // Both doctorType and prescriptionId must be non-empty. An empty one returns early
                // with the same toast as a parse failure.
                if (doctorType.isNullOrEmpty()) {
                    ToastUtil.showCustom("无效的二维码")
                    return
                }
                if (prescriptionId.isNullOrEmpty()) {
                    ToastUtil.showCustom("无效的二维码")
                    return
                }

                // Only the two required values go to the server; doctorUserId is used just for the
                // next screen.
                Http.request(OrderApi::class.java)
                    .getDoctorDrugInfo(doctorType, prescriptionId)
                    .response()
                    .showToast()
                    .showDialog(this)
                    .subscribe(object : Consumer<ResponseData<String>?> {
                        override fun accept(stringResponseData: ResponseData<String>?) {
                            val message = stringResponseData!!.message

                            // A reply whose message is a JSON array string such as [{...}] is
                            // treated as a drug list. Any other text is shown to the user as it
                            // is.
                            if (message!!.startsWith("[")) {
                                val data = JSON.parseArray(
                                    message,
                                    ScanDrugData::class.java
                                )
                                // createScan maps the parsed ScanDrugData list into order
                                // entities, and the result is cast to ArrayList for start.
                                // prescriptionId was already checked as non-empty, so toString()
                                // passes its value.
                                OrderCreateActivity.start(
                                    this@ScanQRCodeActivity,
                                    OrderCreateEntity.createScan(data) as java.util.ArrayList<OrderCreateEntity>,
                                    null,
                                    doctorUserId,
                                    prescriptionId = prescriptionId.toString()
                                )
                            } else {
                                ToastUtil.show(stringResponseData.message ?: "")
                            }
                            // Reached after both the array branch and the message branch, so any
                            // successful response closes the scanner.
                            finish()
                        }
                    }, object : Consumer<Throwable?> {
                        // Request errors are swallowed here. The activity stays open, and the
                        // preview is resumed here.
                        override fun accept(throwable: Throwable?) {
                            fragment?.resumeCameraPreview()
                            return
                        }
                    })
                // Not reached if building or subscribing throws. In that case the catch shows the
                // invalid-code toast and finally resumes the preview.
                requested = true
            } catch (e: Exception) {
                ToastUtil.showCustom("无效的二维码")
            }
        } finally {
            // Runs on every path, including the early returns. Once a request is pending, the
            // preview stays paused until the response arrives.
            if (!requested) fragment?.resumeCameraPreview()
        }
    }

    override fun onResumeCamera() {}
    companion object {
        /**
         * The returned subscription is not kept, hence the suppression. Three permissions are
         * requested together, but the outcome is decided by checking CAMERA alone, so aBoolean is
         * not consulted.
         */
        @SuppressLint("CheckResult")
        fun start(context: Context) {
            // The cast requires context to be a FragmentActivity. The scanner opens only when the
            // camera permission is granted. Otherwise, or on an error, the permission toast is shown.
            RxPermissions(context as FragmentActivity)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA
                )
                .subscribe(
                    { aBoolean ->
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            val intent = Intent(context, ScanQRCodeActivity::class.java)
                            context.startActivity(intent)
                        } else {
                            ToastUtil.showCustom("请授予相机访问权限")
                        }
                    }
                ) { ToastUtil.showCustom("请授予相机访问权限") }
        }
    }
}
