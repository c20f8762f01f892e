/*
 * Collects a patient's basic profile for a consultation and hands it to the listener as a
 * CreateConsultRequest. It builds five fixed option groups, shows them in a list, and checks on
 * confirm that one option is chosen in each group in order: sex, age band, population group,
 * allergy history, medical history. Only after all five pass does it set isInput and call
 * onChoiceUserInfo. Dismissing the dialog reports isInput through onChoiceDismiss, so the caller
 * can tell a finished form from an abandoned one.
 */
package com.android.xinyitang.ui.consult.chat

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.xinyitang.R
import com.android.xinyitang.data.chat.ConsultChatUserInfo
import com.android.xinyitang.data.chat.ConsultUserInfoGroup
import com.android.xinyitang.data.consult.CreateConsultRequest
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.ui.consult.chat.item.ChatUserGroupItemView
import com.android.xinyitang.utils.ToastUtil
import kotlinx.android.synthetic.main.consult_user_info_dialog.*

class UserInfoDialog(
    context: Context,
    private val listener: OnChoiceInfoListener,
    val isUpdate: Boolean = false
) : BaseDialog(context) {
    // Shared between the adapter and the confirm handler: the handler reads the check flags of
    // these same option objects by group index.
    val list = mutableListOf<ConsultUserInfoGroup>()
    // Starts true when the dialog is opened for an update, so dismissing it then never counts as
    // abandoned.
    var isInput = isUpdate
    // One request object is reused and overwritten field by field on each confirm.
    val request = CreateConsultRequest()

    interface OnChoiceInfoListener {
        fun onChoiceUserInfo(request: CreateConsultRequest)
        fun onChoiceDismiss(isInput: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.consult_user_info_dialog)
        // Group order matters: the confirm handler reads index 0 as sex, 1 as age, 2 as
        // population, 3 as allergy and 4 as medical history.
        list.add(
            ConsultUserInfoGroup(
                "性别", mutableListOf(
                    ConsultChatUserInfo("男", false),
                    ConsultChatUserInfo("女", false)
                )
            )
        )
        list.add(
            ConsultUserInfoGroup(
                "年龄段", mutableListOf(
                    ConsultChatUserInfo("3岁以下", false),
                    ConsultChatUserInfo("3-6岁", false),
                    ConsultChatUserInfo("7-17岁", false),
                    ConsultChatUserInfo("18-60岁", false),
                    ConsultChatUserInfo("60以上", false)
                )
            )
        )
        list.add(
            ConsultUserInfoGroup(
                "人群属性", mutableListOf(
                    ConsultChatUserInfo("非特殊人群", false),
                    ConsultChatUserInfo("老年人", false),
                    ConsultChatUserInfo("孕妇", false),
                    ConsultChatUserInfo("哺乳期", false),
                    ConsultChatUserInfo("婴幼儿", false)
                )
            )
        )
        list.add(
            ConsultUserInfoGroup(
                "药物过敏史", mutableListOf(
                    ConsultChatUserInfo("无", false),
                    ConsultChatUserInfo("有", false)
                )
            )
        )
        list.add(
            ConsultUserInfoGroup(
                "病史", mutableListOf(
                    ConsultChatUserInfo("无", false),
                    ConsultChatUserInfo("心脏病", false),
                    ConsultChatUserInfo("糖尿病", false),
                    ConsultChatUserInfo("高血压", false),
                    ConsultChatUserInfo("肝肾功能不全", false),
                    ConsultChatUserInfo("其他", false)
                )
            )
        )
        val userAdapter = CommonAdapter(list).register(ChatUserGroupItemView::class.java)
        rvAddressList.layoutManager = LinearLayoutManager(context)
        rvAddressList.adapter = userAdapter
        // Validates in group order and stops at the first group with nothing checked, showing that
        // group's toast. If several options in a group are checked, find takes the first.
        btnOk.setOnClickListener {
            val user = list[0].list.find { it.check }
            if (user != null) {
                // Any checked option other than "男" maps to 2.
                request.sex = if (user.content == "男") 1 else 2
                val age = list[1].list.find { it.check }
                request.ageGroup = age?.content
                if (request.ageGroup == null) {
                    ToastUtil.showCustom("请选择年龄范围")
                    return@setOnClickListener
                }
                val popName = list[2].list.find { it.check }
                if (popName != null) {
                    request.crowdAttributes = popName.content
                } else {
                    ToastUtil.showCustom("请选择人群属性")
                    return@setOnClickListener
                }
                val allergies = list[3].list.find { it.check }
                if (allergies != null) {
                    // "无" maps to 0 and any other choice to 1.
                    request.isAllergy = if (allergies.content == "无") 0 else 1
                } else {
                    ToastUtil.showCustom("请选择有无药物过敏史")
                    return@setOnClickListener
                }
                val medicalHistory = list[4].list.find { it.check }
                if (medicalHistory != null) {
                    request.medicalHistory = medicalHistory.content
                    // Set before calling the listener. The dialog stays open here and is dismissed
                    // by the caller after the request message is sent.
                    isInput = true
                    listener.onChoiceUserInfo(request)
                } else {
                    ToastUtil.showCustom("请选择病史")
                    return@setOnClickListener
                }
            } else {
                ToastUtil.showCustom("请选择性别")
                return@setOnClickListener
            }
        }
        // Clears every option in every group, but leaves the values already written into request
        // unchanged.
        btnReset.setOnClickListener {
            list.forEach {
                it.list.forEach { user ->
                    user.check = false
                    userAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    // Every dismissal, including one made by the caller after a successful send, reports the
    // current isInput to the listener.
    override fun dismiss() {
        super.dismiss()
        listener.onChoiceDismiss(isInput)
    }
}
