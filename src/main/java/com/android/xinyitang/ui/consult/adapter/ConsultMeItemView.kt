/*
 * Binds one consultation record row from ConsultData and wires its two buttons. The chat button
 * requests the doctor's info over ChatApi on each tap and opens the chat screen with the first
 * returned message entry. The detail button opens ConsultMeDetailActivity when the constructor's
 * type is 1 and ConsultMeDoctorDetailActivity for any other value. The rest of the bind fills in
 * the doctor name and title, the reformatted time, a medicine summary and the diagnosis.
 */
package com.android.xinyitang.ui.consult.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.consult.ConsultData
import com.android.xinyitang.databinding.ConsultMeItemBinding
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ChatApi
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.ui.consult.detail.ConsultMeDetailActivity
import com.android.xinyitang.ui.consult.detail.ConsultMeDoctorDetailActivity
import com.android.xinyitang.utils.TimeUtils
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast

/**
 * 我的咨询病历
 * class com.android.xinyitang.ui.consult.adapter.ConsultMeItemView
 */
class ConsultMeItemView(val type: Int = 1) : CommonViewBindItemView<ConsultData, ConsultMeItemBinding>() {


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): ConsultMeItemBinding {
        return ConsultMeItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: ConsultMeItemBinding,
        data: ConsultData
    ) {
        bind.btnChat.setOnClickListener {
            // The request is built per tap, not at bind time. It passes through showToast and
            // showDialog before subscribe, and the error lambda below is empty, so this row does
            // no further handling on failure.
            response(Http.request(ChatApi::class.java).queryDoctorInfo(data.doctorUserId.toString())).showToast().showDialog(it.context)
                .subscribe({
                    // An empty or null message skips the chat.
                    it?.message?.firstOrNull()?.let {
                        ConsultChatActivity.start(vh.context, it)
                    }
                }, {

                })
        }
        // If either value is null, Kotlin string concatenation prints it as the text null.
        bind.tvDoctorName.text = data.doctorName + "  " + data.titleName
        // createTime is reparsed from second precision to minute precision. For example, a time
        // ending 08:05:59 is shown ending 08:05.
        bind.tvConsultTime.text = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", data.createTime)
        // The summary always starts with the 用药： prefix, so a null or empty list leaves only that
        // prefix.
        val sb = StringBuffer()
        sb.append("用药：")
        // A semicolon goes only between entries, never before the first. Name and specification
        // are appended with no space, so items A with 10mg and B with 5mg give 用药：A10mg;B5mg.
        data.list?.forEachIndexed { index, bean ->
            if (index > 0) {
                sb.append(";")
            }
            sb.append(bean.name)
            sb.append(bean.specification)
        }
        bind.tvDoctorMedicine.text = sb.toString()
        // A null disease shows 无 instead of the text null.
        bind.tvDoctorResult.text = "诊断：${data.disease ?: "无"}"
        bind.btnDetail.setOnClickListener {
            // type comes from the constructor and defaults to 1.
            if (type == 1)
                ConsultMeDetailActivity.start(it.context, data.id)
            else
                ConsultMeDoctorDetailActivity.start(it.context,data.id)
        }
    }
}
