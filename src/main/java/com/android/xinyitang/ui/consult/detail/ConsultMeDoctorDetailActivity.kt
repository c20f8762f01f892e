/*
 * Displays one consultation's details, loaded by the id that start() puts in the intent.
 * initData() fetches the record with signDoctorDetail(id), tied to this activity's lifecycle. It
 * calls setConsultDetail() only when the response message is non-null, and failures are silently
 * ignored. setConsultDetail() fills the text views and builds a plain-text medicine list. It
 * parses the prescription image JSON into a three-column grid and wires the chat-record button to
 * look up the doctor's chat account before opening the chat screen.
 */
package com.android.xinyitang.ui.consult.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultData
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ChatApi
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.utils.JsonUtil
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast
import kotlinx.android.synthetic.main.consult_me_doctor_detail_activity.*

class ConsultMeDoctorDetailActivity : BaseActivity() {

    companion object {
        const val ID = "ID"

        /**
         * Puts the consultation id under ID, the same key the field below is annotated with.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, ConsultMeDoctorDetailActivity::class.java)
            intent.putExtra(ID, id)
            context.startActivity(intent)
        }
    }

    @BindKey(ID)
    private var id: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.consult_me_doctor_detail_activity
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // A null message leaves every view unfilled, and the empty error handler means a failed
        // request shows nothing.
        bindToLifecycle(Http.request(ConsultApi::class.java).signDoctorDetail(id).response())
            .subscribe(
                {
                    it.message?.let { it1 ->
                        setConsultDetail(it1)
                    }
                },
                {
                }
            )
    }

    private fun setConsultDetail(data: ConsultData) {
        // The listener reads doctorUserId from the data captured when it was set, so it always
        // targets the doctor of the loaded record.
        tvChatRecord.setOnClickListener {
            Http.request(ChatApi::class.java).queryDoctorInfo(data.doctorUserId.toString())
                .response().showToast().showDialog(it.context)
                .subscribe(
                    {
                        // Only the first returned chat account is used; a null or empty result
                        // opens nothing.
                        it?.message?.firstOrNull()?.let { chatAccount ->
                            ConsultChatActivity.start(this, chatAccount)
                        }
                    },
                    {
                    }
                )
        }
        tvDoctorName.text = "${data.doctorName}  ${data.titleName}"
        // A null disease shows the fallback label here, while tvResult below receives the raw
        // value.
        tvDoctorLevel.text = "诊断：${data.disease ?: "无"}"
        tvUserName.text = data.realName
        tvResult.text = data.disease
        tvConsultTime.text = data.createTime
        // The fee is divided by 100 before formatting, so a stored 2550 becomes 25.5.
        tvDoctorFee.text = (data.consultationPay / 100.0F).toFormat()
        // Any payType other than 1, including 0 or unknown codes, gets the second label; payStatus
        // below works the same way.
        tvPayType.text = if (data.payType == 1) "微信" else "支付宝"
        tvPayStatus.text = if (data.payStatus == 1) "已支付" else "未支付"
        // Each medicine becomes one line: name and specification joined with no separator, then
        // the usage advice. One trailing newline is added even when the list is null.
        val buffer = StringBuffer()
        data.list?.forEach {
            buffer.append(it.name)
            buffer.append(it.specification)
            buffer.append(",建议：")
            buffer.append(it.usage_quantity)
            buffer.append("\n")
        }
        buffer.append("\n")
        tvMedicineList.text = buffer
        try {
            // A null prescriptionImg is treated as an empty JSON array; malformed JSON throws, and
            // the catch leaves the grid without an adapter.
            val list = JsonUtil.fromJsonList(data.prescriptionImg ?: "[]", String::class.java)
            val adapter = CommonAdapter(list).register(ImageItemView::class.java)
            rvResultDrugList.layoutManager = GridLayoutManager(this, 3)
            rvResultDrugList.adapter = adapter
        } catch (e: Exception) {
        }
    }

}
