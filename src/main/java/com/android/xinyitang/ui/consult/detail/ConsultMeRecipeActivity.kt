/*
 * Displays a prescription sheet for the id passed through start(), fetched with
 * queryPrescriptionInfo(id) and bound to this activity's lifecycle. On success with a non-null
 * message, setRecipeData() fills the header fields, using fallback text where values are null. It
 * then appends one styled name line and one usage line per drug through KtxSpan, and adds the
 * doctor and pharmacist signature lines.
 */
package com.android.xinyitang.ui.consult.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultData
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.span.KtxSpan
import kotlinx.android.synthetic.main.consult_me_detail_drug_activity.*

class ConsultMeRecipeActivity : BaseActivity() {

    companion object {
        const val ID = "ID"

        fun start(context: Context, id: Int) {
            val intent = Intent(context, ConsultMeRecipeActivity::class.java)
            intent.putExtra(ID, id)
            context.startActivity(intent)
        }
    }

    @BindKey(ID)
    private var id: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.consult_me_detail_drug_activity
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // Request failures hit the empty handler, so the sheet simply stays unfilled.
        bindToLifecycle(Http.request(ConsultApi::class.java).queryPrescriptionInfo(id).response())
            .subscribe(
                {
                    it.message?.let { it1 ->
                        setRecipeData(it1)
                    }
                },
                {
                }
            )
    }

    private fun setRecipeData(data: ConsultData) {
        // %08d left-pads the id with zeros to eight digits: 42 becomes 00000042, and longer ids
        // print in full.
        tvDrugNoteNo.text = String.format("%08d", data.id)
        tvDrugNoteDate.text = data.createTime
        tvDrugNoteClass.text = data.departmentName
        tvDrugNoteUser.text = data.realName
        // Every value other than 1 maps to the second label.
        tvDrugNoteSex.text = if (data.sex == 1) "男" else "女"
        tvDrugNoteAge.text = data.age ?: "未填写"
        tvDrugNoteRecord.text = data.isAllergy ?: "无"
        tvDrugNoteResult.text = data.disease ?: "无"
        // Cleared first because the loop below appends, so a repeated load would otherwise
        // duplicate entries.
        tvNoteRpList.text = ""
        data.list?.forEach {
            // Name lines pass 16 with typeface true, and usage lines pass 14 with typeface false,
            // so the two line kinds are styled differently.
            tvNoteRpList.append(KtxSpan().text("${it.name} ${it.specification}",false,16,textColor = toColor(R.color.textColor),typeface = true).mSpanBuilder)
            tvNoteRpList.append("\n")
            tvNoteRpList.append(KtxSpan().text("用法用量: ${it.usage_quantity}",false,14,textColor = toColor(R.color.textColor666666),typeface = false).mSpanBuilder)
            tvNoteRpList.append("\n")
        }
        // Unlike pharmacistName below, there is no fallback here; toString() turns a null
        // doctorName into the text "null".
        tvDoctorName.text = KtxSpan().text("医师：").text(data.doctorName.toString(),false,18,textColor = toColor(R.color.textColor),typeface = true).mSpanBuilder
        tvMedicineDoctorName.text = KtxSpan().text("药师：").text(data.pharmacistName?:"无",false,18,textColor = toColor(R.color.textColor),typeface = true).mSpanBuilder
    }


}
