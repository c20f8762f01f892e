/*
 * Shows one consultation record for the id carried by the launching intent; start stores it under
 * ID, the key the id field is annotated with. initData fetches the record and, when message is
 * non-null, setConsultDetail fills the views. The chat button is wired only after that, since it
 * needs doctorUserId, while the recipe button needs just the id and is wired in initView.
 */
package com.android.xinyitang.ui.consult.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultData
import com.android.xinyitang.ext.gone
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ChatApi
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast

class ConsultMeDetailActivity : BaseActivity() {
    companion object {
        const val ID = "ID"
        fun start(context: Context, id: Int) {
            val intent = Intent(context, ConsultMeDetailActivity::class.java)
            intent.putExtra(ID, id)
            context.startActivity(intent)
        }
    }

    @BindKey(ID)
    private var id: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.consult_me_detail_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvRecipeRecord).setOnClickListener {
            ConsultMeRecipeActivity.start(this, id)
        }
    }

    override fun initData() {
        bindToLifecycle(
            Http.request(ConsultApi::class.java)
                .doctorConsultationRecordInfo(id)
                .response()
        )
            .subscribe({ baseData ->
                baseData.message?.let {
                    setConsultDetail(it)
                }
            }, {
            })
    }

    private fun setConsultDetail(data: ConsultData) {
        findViewById<TextView>(R.id.tvChatRecord).setOnClickListener {
            Http.request(ChatApi::class.java)
                .queryDoctorInfo(data.doctorUserId.toString())
                .response()
                .showToast()
                .showDialog(it.context)
                .subscribe({
                    // Doctor info is fetched only when tapped. An empty or null list opens no chat.
                    it?.message?.firstOrNull()?.let { doctorInfoData ->
                        ConsultChatActivity.start(this, doctorInfoData)
                    }
                }, {
                })
        }
        // Doctor name and title are joined with two spaces; a null part shows as the text null, as
        // Kotlin string templates render it.
        findViewById<TextView>(R.id.tvDoctorName).text = "${data.doctorName}  ${data.titleName}"
        findViewById<TextView>(R.id.tvDoctorLevel).text = "诊断：${data.disease ?: "无"}"
        findViewById<TextView>(R.id.tvUserName).text = data.realName
        findViewById<TextView>(R.id.tvResult).text = data.disease//诊断结果
        findViewById<TextView>(R.id.tvConsultTime).text = data.createTime
        // Hidden only when disease is null; the same null makes tvDoctorLevel use the fallback
        // text set above.
        if (data.disease == null) {//没有处方
            findViewById<ConstraintLayout>(R.id.clRecipeRecord).gone()
        }
        // Each medicine adds name and specification with no separator, then usage, then a newline;
        // two medicines give two lines plus a final blank line, and a null list gives just one
        // newline.
        val buffer = StringBuffer()
        data.list?.forEach {
            buffer.append(it.name)
            buffer.append(it.specification)
            buffer.append("建议:" + it.usage_quantity)
            buffer.append("\n")
        }
        buffer.append("\n")
        findViewById<TextView>(R.id.tvMedicineList).text = buffer

    }
}
