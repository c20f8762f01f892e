/*
 * Picks a row layout for each IM message in a consult chat list and fills that row with text,
 * images and tap actions. getItemViewType parses the optional JSON extra of a TextMessage into
 * ChatExtra. It combines the extra's type with whether the sender matches the cached chat account
 * to produce a view-type number. onCreateViewBinding turns that number into a layout binding, and
 * onBindViewHolder branches on the binding class, parsing the extra again to fill the row. Taps on
 * images, drug cards and tip buttons call back into the hosting ConsultChatActivity or start
 * ImagePreviewActivity.
 */
package com.android.xinyitang.ui.consult.chat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.chat.ChatDrug
import com.android.xinyitang.data.consult.CreateConsultRequest
import com.android.xinyitang.databinding.ConsultChatEndTipItemBinding
import com.android.xinyitang.databinding.ConsultChatLeftImgItemBinding
import com.android.xinyitang.databinding.ConsultChatLeftInfoItemBinding
import com.android.xinyitang.databinding.ConsultChatLeftItemBinding
import com.android.xinyitang.databinding.ConsultChatLeftMedicineItemBinding
import com.android.xinyitang.databinding.ConsultChatRightImgItemBinding
import com.android.xinyitang.databinding.ConsultChatRightItemBinding
import com.android.xinyitang.databinding.ConsultChatTopTipItemBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.chat.ChatExtra
import com.android.xinyitang.ui.chat.ImagePreviewActivity
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.utils.JsonUtil
import com.android.xinyitang.utils.TimeUtils
import com.android.xinyitang.utils.span.KtxSpan
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * Keeps the activity so rows can read its chatAccount for the other party's avatar and name, and
 * can call toCreateOrder and senUserInfo when tapped.
 */
class ChatItemView(val act: ConsultChatActivity) : CommonViewBindItemView<Message, ViewBinding>() {

    /**
     * Read once when this item view is built, so a later change to Cache.chatAccount does not
     * change how existing or new rows are classed as self or other.
     */
    private val account = Cache.chatAccount

    override fun getItemViewType(position: Int, data: Message): Int {
        val lContent = data.content
        val lSenderId = data.senderUserId
        // Decides which side a row goes on by comparing the message sender with the cached
        // account's rongId.
        val lIsSelf = lSenderId == (account?.rongId ?: "")

        if (lContent is TextMessage) {
            // Only a TextMessage with a non-empty extra is parsed; anything else falls through to
            // the plain left or right text row.
            if (lContent.extra != null && lContent.extra.isNotEmpty()) {
                try {
                    val lChatExtra = JsonUtil.fromJson(
                        lContent.extra,
                        ChatExtra::class.java)
                    if (lChatExtra != null) {
                        // Types 1 to 4 are returned unchanged whatever the sender. Type 5 also
                        // returns 5 on both branches. Type 6 gives 6 when sent by self and 10
                        // otherwise, so a self image uses the right layout and a received image
                        // uses the left one. Type 7 maps to 8 or 9, the same numbers as plain
                        // text. Any other type falls to the default below.
                        when (lChatExtra.type) {
                            1 -> {
                                return lChatExtra.type
                            }
                            2 -> {
                                return lChatExtra.type
                            }
                            3 -> {
                                return lChatExtra.type
                            }
                            4 -> {
                                return lChatExtra.type
                            }
                            5 -> {
                                if (lIsSelf) {
                                    return 5
                                } else {
                                    return lChatExtra.type
                                }
                            }
                            6 -> {
                                return if (lIsSelf) {
                                    lChatExtra.type
                                } else {
                                    10
                                }
                            }
                            7 -> {
                                if (lIsSelf) {
                                    return 8
                                } else {
                                    return 9
                                }
                            }
                            else -> {}
                        }
                    }
                } catch (e: Exception) {
                    // A malformed extra is only logged, and the message is then shown as a plain
                    // text row.
                    e.printStackTrace()
                }
            }
        }

        // The default view types: 8 is the sender's own text row and 9 is the other party's text
        // row.
        if (lIsSelf) {
            return 8
        } else {
            return 9
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int): ViewBinding {
        // View types 5 and 8 share one right-hand text layout and are told apart at bind time
        // through vh.itemViewType. Any number not listed gets the left text layout.
        when (viewType) {
            1 -> return ConsultChatTopTipItemBinding.inflate(inflater, root,
                false)
            2 -> return ConsultChatLeftInfoItemBinding.inflate(inflater, root,
                false)
            3 -> return ConsultChatLeftMedicineItemBinding.inflate(inflater, root,
                false)
            4 -> return ConsultChatEndTipItemBinding.inflate(inflater, root,
                false)
            5, 8 -> return ConsultChatRightItemBinding.inflate(inflater, root,
                false)
            6 -> return ConsultChatRightImgItemBinding.inflate(inflater, root,
                false)
            9 -> return ConsultChatLeftItemBinding.inflate(inflater, root,
                false)
            10 -> return ConsultChatLeftImgItemBinding.inflate(inflater, root,
                false)
            else -> {
                return ConsultChatLeftItemBinding.inflate(inflater, root,
                    false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vh: CommonViewHolder, bind: ViewBinding, data: Message) {
        val lContent = data.content
        if (bind is ConsultChatLeftItemBinding) {
            // The other party's avatar comes from the activity's chatAccount, with tx_nor as the
            // placeholder and error image and 4dp rounded corners.
            bind.imPortrait.load(act.chatAccount?.headPic ?: "",
                R.drawable.tx_nor, R.drawable.tx_nor, roundRadius = 4.dp)
            if (lContent is TextMessage) {
                bind.tvContent.text = lContent.content
            }

        } else if (bind is ConsultChatLeftImgItemBinding) {
            bind.imPortrait.load(act.chatAccount?.headPic ?: "",
                R.drawable.tx_nor, R.drawable.tx_nor, roundRadius = 4.dp)
            if (lContent is TextMessage) {
                // The image URL is read from the "img" key of the extra map, and tapping the image
                // opens it in ImagePreviewActivity. Parse errors are swallowed, leaving the row
                // without a new image.
                try {
                    val lChatExtra = JsonUtil.fromJson(
                        lContent.extra,
                        ChatExtra::class.java)
                    if (lChatExtra != null) {
                        bind.ivImage.apply {
                            this.load(lChatExtra.extra["img"] ?: "", roundRadius = 15.dp)
                            setOnClickListener {
                                ImagePreviewActivity.start(vh.context, lChatExtra.extra["img"].toString())
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } else if (bind is ConsultChatRightImgItemBinding) {
            // The own avatar is the current value of the user info in UserRepository, read at bind
            // time, with tx_yh_pre as the fallback image.
            val headUrl =
                UserRepository.get().getUserInfo().value?.head_phone ?: ""
            bind.imPortrait.load(headUrl, R.drawable.tx_yh_pre,
                R.drawable.tx_yh_pre, roundRadius = 4.dp)
            if (lContent is TextMessage) {
                try {
                    val lChatExtra = JsonUtil.fromJson(
                        lContent.extra,
                        ChatExtra::class.java)
                    if (lChatExtra != null) {
                        bind.ivImage.apply {
                            this.load(lChatExtra.extra["img"] ?: "", roundRadius = 15.dp)
                            setOnClickListener {
                                ImagePreviewActivity.start(vh.context, lChatExtra.extra["img"].toString())
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

        } else if (bind is ConsultChatRightItemBinding) {
            val headUrl =
                UserRepository.get().getUserInfo().value?.head_phone ?: ""
            bind.imPortrait.load(headUrl, R.drawable.tx_yh_pre,
                R.drawable.tx_yh_pre, roundRadius = 4.dp)
            if (lContent is TextMessage) {
                // A type-5 row shows a summary built from the consult request stored in the extra.
                // A type-8 row shows the message text unchanged.
                if (vh.itemViewType == 5) {
                    val lBuffer = StringBuffer()
                    val lChatExtra = JsonUtil.fromJson(
                        lContent.extra,
                        ChatExtra::class.java)
                    // When the extra does not parse, the raw message text is shown instead. If the
                    // "userInfo" JSON fails to parse, the exception is caught and the buffer stays
                    // empty, so the row shows empty text.
                    if (lChatExtra != null) {
                        try {
                            val lBeanString = JsonUtil.fromJson(
                                lChatExtra.extra["userInfo"].toString(),
                                CreateConsultRequest::class.java)
                            lBuffer.append(lBeanString!!.getChatMessage())
                        } catch (e: Exception) {
                        }
                    } else {
                        lBuffer.append(lContent.content)
                    }

                    bind.tvContent.text = lBuffer.toString()
                } else {
                    // Comment: "the user's own content".
                    bind.tvContent.text = lContent.content //用户自己内容
                }

            }
        } else if (bind is ConsultChatTopTipItemBinding) {
            // Comment: "TIP for the doctor's reply".
            if (lContent is TextMessage) {
                //医生回复的TIP
                val lChatExtra = JsonUtil.fromJson(
                    lContent.extra,
                    ChatExtra::class.java)
                if (lChatExtra != null) {
                    // Builds the tip as a greeting, then the doctor name in color0BC191, then an
                    // accepted-request phrase. The name comes from the extra's "doctotName" key,
                    // falling back to the account's wechatName and then to an empty string.
                    bind.tvChatTipText.text = KtxSpan().text("您好,")
                        .text((lChatExtra.extra["doctotName"]
                            ?: act.chatAccount?.wechatName?.toString() ?: "").toString(),
                            foregroundColor = R.color.color0BC191.toColor())
                        .text("医生接受了您的请求")
                        .mSpanBuilder
                }

                // Unlike the other avatar loads, only one placeholder drawable is passed here.
                bind.imPortrait.load(act.chatAccount?.headPic ?: "",
                    R.drawable.tx_nor, roundRadius = 4.dp)
                bind.tvContent.text = lContent.content
            }
        } else if (bind is ConsultChatLeftMedicineItemBinding) {
            bind.imPortrait.load(act.chatAccount?.headPic ?: "",
                R.drawable.tx_nor, R.drawable.tx_nor, roundRadius = 4.dp)
            if (lContent is TextMessage) {
                val lChatExtra = JsonUtil.fromJson(
                    lContent.extra,
                    ChatExtra::class.java)
                if (lChatExtra != null) {
                    try {
                        // The extra map is serialised back to JSON and parsed as ChatDrug, so the
                        // drug card reads the same keys that the chat extra carried.
                        val lExtra =
                            JsonUtil.fromJson<ChatDrug>(JsonUtil.toJson(lChatExtra.extra),
                                ChatDrug::class.java)
                        // The click listener is set even when lExtra is null, and it passes
                        // whatever was parsed to toCreateOrder.
                        bind.root.setOnClickListener {
                            act.toCreateOrder(lExtra)
                        }
                        lExtra?.apply {
                            bind.ivMedicineImg.load(this.img)
                            bind.tvMedicineUser.text = this.userName
                            bind.tvMedicineDate.text = this.time
                            // Shows the doctor as name followed by area in parentheses, for
                            // example "Li(Cardiology)".
                            bind.tvMedicineDoctor.text = this.doctorName + "(" + this.doctorArea + ")"
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else if (bind is ConsultChatEndTipItemBinding) {
            // The button on the end-of-consult tip calls senUserInfo(true) on the activity.
            bind.tvChatAgain.setOnClickListener {
                act.senUserInfo(true)
            }
            // The end time shown is the message's own sentTime, formatted by
            // TimeUtils.formatDateTimeAll.
            bind.tvChatEndTime.text = "结束时间: ${TimeUtils.formatDateTimeAll(data.sentTime)}"
        } else if (bind is ConsultChatLeftInfoItemBinding) {
            bind.imPortrait.load(act.chatAccount?.headPic ?: "", R.drawable.tx_nor, R.drawable.tx_nor, roundRadius = 4.dp)
            if (lContent is TextMessage) {
                val lChatExtra = JsonUtil.fromJson(
                    lContent.extra,
                    ChatExtra::class.java)
                // Builds the same consult-request summary as the type-5 right row, with the same
                // fallback to the raw text when the extra does not parse.
                val lBuffer = StringBuffer()
                if (lChatExtra != null) {
                    try {
                        val lBeanString = JsonUtil.fromJson(
                            lChatExtra.extra["userInfo"].toString(),
                            CreateConsultRequest::class.java)
                        lBuffer.append(lBeanString!!.getChatMessage())
                    } catch (e: Exception) {
                    }
                } else {
                    lBuffer.append(lContent.content)
                }
                bind.tvMedicineUser.text = lBuffer.toString()
                // The update button on the info card makes the same senUserInfo(true) call as the
                // end-of-consult tip button.
                bind.tvMedicineUpdate.setOnClickListener {
                    act.senUserInfo(true)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ChatItemView"
    }
}
