package com.android.xinyitang.ui.consult

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.collection.ArrayMap

import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultOnLineBean
import com.android.xinyitang.data.doctor.DoctorContentBean
import com.android.xinyitang.data.doctor.DoctorFeetBean
import com.android.xinyitang.event.CloseChatEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.WeChatPayEvent
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ChatApi
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.collect.vm.CollectViewModel
import com.android.xinyitang.ui.consult.adapter.ConsultDoctorContentItemView
import com.android.xinyitang.ui.consult.adapter.ConsultDoctorFeeItemView
import com.android.xinyitang.ui.consult.adapter.ConsultDoctorTitleItemView
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.ui.consult.vm.ConsultDoctorViewModel
import com.android.xinyitang.ui.order.AliPayObserver
import com.android.xinyitang.ui.order.WechatLiveObserver
import com.android.xinyitang.ui.order.dialog.PayDialog
import com.android.xinyitang.ui.order.vm.PayResult
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.TimeUtils
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.parse.BindKey
import com.orhanobut.hawk.Hawk

import kotlinx.android.synthetic.main.doctor_detail_activity.*
import kotlinx.android.synthetic.main.doctor_info_header.view.*
import kotlinx.android.synthetic.main.layout_right_collect.*

class ConsultDoctorDetailActivity : BaseActivity() {
    // Filled from the DOCTOR_ID intent extra through BindKey, then replaced by the loaded bean's
    // id when that id is not null; it is the collect target and part of the saved payment key.
    @BindKey(DOCTOR_ID)
    private var mDoctorId: Int = 0
    // Collect category sent with every collect query and update: 2 when the doctor's doctor_type
    // is 3, otherwise 1.
    private var mCollectType = 1
    private var viewModel: ConsultDoctorViewModel? = null
    private val mDoctorList = mutableListOf<Any>()
    // Set from the consult fee order response, cleared when an Alipay payment fails, and passed to
    // the chat screen.
    private var signDoctorAdviceId: Int? = null

    // Bound from the CHAT_SOURCE extra, which only the chat-screen start sets; it is passed to the
    // doctor query.
    @BindKey(CHAT_SOURCE)
    private var chatSource = false
    // Null until the first load finishes, so the requests below fall back to an empty or default
    // value.
    var doctor: ConsultOnLineBean? = null

    // Asks the server about this doctor's paid consult. With no message or no createTime the pay
    // dialog opens; otherwise the chat opens directly when formatTimeMinute of createTime is at
    // most 1440, for example 600 goes to chat and 2000 shows the dialog. Errors are swallowed by
    // the empty lambda.
    fun createConsultPay() {
        bindToLifecycle(RxExt.showDialog(
            RxExt.showToast(RxExt.response(
                Http.request(ConsultApi::class.java)
                    .checkSignDoctorPrice(
                        doctor?.wechat_user_id?.toString() ?: ""
                    )
            )), this@ConsultDoctorDetailActivity
        )).subscribe(
            { bean ->
                if (bean.message == null) choicePayTypeDialog() else {
                    // The let block runs on the activity and returns from the whole subscriber, so
                    // the time check is skipped.
                    val createTime = bean.message?.createTime ?: let {
                        choicePayTypeDialog()
                        return@subscribe
                    }
                    //时间差不超过一天则直接进入对话
                    if (TimeUtils.formatTimeMinute(createTime) <= 24 * 60) {
                        toChatPager()
                    } else {
                        choicePayTypeDialog()
                    }
                }
            }
        ) {

        }
    }

    // Lazy, so it is created on first use, after the activity exists.
    private val collectViewModel: CollectViewModel by lazy {
        createViewModel(CollectViewModel::class.java)
    }

    // Reads the icon tag as a Boolean, which only getCollectStatus sets; the icon stays gone until
    // then. The returned LiveData is observed with an empty block, so the icon and tag are not
    // refreshed here.
    fun updateCollect() {
        collectViewModel.updateCollect(
            ivCollect.tag as Boolean,
            mDoctorId.toString(),
            mCollectType
        )
            .observe(this@ConsultDoctorDetailActivity) { }
    }

    // Shows the collect icon and stores the status in its tag; a null result counts as not
    // collected.
    private fun getCollectStatus() {
        collectViewModel.getCollectStatus(mDoctorId.toString(), mCollectType)
            .observe(this@ConsultDoctorDetailActivity) {
                ivCollect.visible()
                if (it != null && it) {
                    ivCollect.tag = true
                    ivCollect.setImageResource(R.drawable.nav_ic_pre_sc)
                } else {
                    ivCollect.tag = false
                    ivCollect.setImageResource(R.drawable.ic_nav_ic_collect)
                }
            }
    }

    companion object {
        private const val DOCTOR_ID = "doctor_id"

        private const val CHAT_SOURCE = "CHAT_SOURCE"

        fun start(context: Context, doctorId: Int?) {
            val intent = Intent(context, ConsultDoctorDetailActivity::class.java)
            intent.putExtra(DOCTOR_ID, doctorId)
            context.startActivity(intent)
        }

        /**
         * Always puts CHAT_SOURCE as true; the fromChat argument is not read.
         */
        fun start(fromChatPager: ConsultChatActivity, doctorId: Int, fromChat: Boolean) {
            val intent = Intent(fromChatPager, ConsultDoctorDetailActivity::class.java)
            intent.putExtra(DOCTOR_ID, doctorId)
            intent.putExtra(CHAT_SOURCE, true)
            fromChatPager.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.doctor_detail_activity
    }

    // Loads the doctor by id and chat flag; only a non-null bean fills the page and switches the
    // status view to content.
    override fun onRetryEvent() {
        super.onRetryEvent()
        viewModel?.getDoctorId(mDoctorId, chatSource)?.observe(this) { bean ->
            bean?.let {
                setDoctorData(it)
                statusView.showContent()
            }
        }
    }

    // The first load goes through the same path as a retry.
    override fun initData() {
        onRetryEvent()
    }

    // Rows are plain title strings, DoctorContentBean text blocks and one DoctorFeetBean; the list
    // is rebuilt in setDoctorData.
    private val mDoctorAdapter = CommonAdapter(mDoctorList)
        .register(ConsultDoctorContentItemView::class.java)
        .register(ConsultDoctorTitleItemView::class.java)
        .register(ConsultDoctorFeeItemView::class.java)

    // Inflated against the list without attaching, then added as the adapter header in initView.
    private val mDoctorHeaderView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.doctor_info_header, rvDoctorList, false)
    }

    // Stores the bean so payment and chat requests can read its wechat_user_id and fee. Consulting
    // is enabled only when down_status is 1. The list is rebuilt in a fixed order: expertise
    // title, expertise, introduction title, introduction, fee, with "无" or 0 for missing values.
    private fun setDoctorData(data: ConsultOnLineBean) {
        mDoctorId = data.id ?: mDoctorId
        this.doctor = data
        mDoctorHeaderView.apply {
            tvDoctorName.text = data.wechat_name
            tvDoctorLevel.text = "${data.department_name ?: "无"}  ${data.name ?: "无"}"
            ivDoctorPhoto.load(
                data.phone_url, R.drawable.tx_nor, roundRadius = 8.dp
            )
        }
        //1为开通中
        if (data.down_status == 1) {
            btnDoctorConsult.apply {
                isEnabled = true
                text = "立即问诊"
                setBackgroundColor(R.color.colorPrimary.toColor())
            }
        } else {
            btnDoctorConsult.apply {
                text = "休息中"
                isEnabled = false
                setBackgroundColor(R.color.colorD2D2D2.toColor())
            }
        }

        // Set before getCollectStatus so the status query uses the new category.
        mCollectType = if (data.doctor_type == 3) 2 else 1

        getCollectStatus()

        mDoctorList.apply {
            clear()
            add("【擅长领域】")
            add(DoctorContentBean(data.expert_areas ?: "无"))
            add("【个人简介】")
            add(DoctorContentBean(data.personal_introduction ?: "无"))
            add(DoctorFeetBean(data.outpatient_service ?: 0))
        }
        mDoctorAdapter.notifyDataSetChanged()
    }

    // Wires the screen and the payment result paths; a WeChat result arrives as an RxBus event,
    // and an Alipay result reaches aliPayHandler.
    override fun initView(savedInstanceState: Bundle?) {
        ivCollect.gone()
        viewModel = createViewModel(ConsultDoctorViewModel::class.java)
        mDoctorAdapter.addHeaderView(mDoctorHeaderView)
        rvDoctorList.adapter = mDoctorAdapter
        // The retry click does nothing here.
        statusView.setOnRetryClickListener { }
        ivCollect.setOnClickListener { updateCollect() }

        btnDoctorConsult.setOnClickListener {
            createConsultPay()
        }

        // Only errCode 0 saves the payment and opens the chat; other codes are ignored.
        bindToLifecycle(
            RxBus3.instance.filter(WeChatPayEvent::class.java)
        ).subscribe({
            if (it.errCode == 0) {
                savePayState()
                toChatPager()
            }
        }, { })

        // viewModel was assigned earlier in this method.
        viewModel!!.wechatLiveData.observe(this, WechatLiveObserver)

        viewModel!!.aliPayLiveData.observe(
            this@ConsultDoctorDetailActivity, AliPayObserver(this, aliPayHandler)
        )
    }

    // Every activity started from here, including the chat screen, also posts CloseChatEvent.
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        //关闭对话页面
        CloseChatEvent().post()
    }

    // Handles Alipay results sent with what equal to 1 and a HashMap payload; resultStatus "9000"
    // is treated as success, and any other status clears the advice id. Returning false leaves the
    // message unconsumed.
    @SuppressLint("HandlerLeak")
    val aliPayHandler = Handler {
        when (it.what) {
            1 -> {
                val payResult = PayResult(it.obj as HashMap<String, String>)
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    ToastUtil.showCustom("支付成功")
                    savePayState()
                    toChatPager()
                } else {
                    signDoctorAdviceId = null
                    ToastUtil.showCustom("支付失败")
                }
            }
        }
        false
    }

    // The key is the doctor id followed by "isPay", so doctor 42 gives "42isPay", and the value is
    // the current time in milliseconds.
    private fun savePayState() {
        Hawk.put("$mDoctorId" + "isPay", System.currentTimeMillis())

    }

    // Fetches chat info for the doctor's wechat_user_id, takes the first message entry, runs it
    // through MapInsertMessage, and opens the chat with the current advice id. A missing or empty
    // message list fails inside the stream and is swallowed.
    private fun toChatPager() {
        bindToLifecycle(
            RxExt.showDialog(
                RxExt.showToast(
                    RxExt.response(
                        Http.request(
                            ChatApi::class.java
                        ).queryDoctorInfo("${doctor?.wechat_user_id}")
                    ).map { it.message!!.first() }.flatMap(MapInsertMessage())
                ), this
            )
        ).subscribe({
            ConsultChatActivity.start(
                this,
                it!!,
                signDoctorAdviceId,
                true
            )
        }, { })
    }

    // WeChat maps to pay type 1, Alipay to 0, the values createPayOrder branches on.
    private fun choicePayTypeDialog() {
        PayDialog(this@ConsultDoctorDetailActivity,
            object : PayDialog.OnChoicePayTypeListener {
                override fun onChoiceWxPay() {
                    createPayOrder(1)
                }

                override fun onChoiceAliPay() {
                    createPayOrder(0)
                }
            }).show()
    }

    // Creates the consult fee order with the user id, the doctor's wechat_user_id, the pay type
    // and the fee, which defaults to 1. The returned priceStatus is passed to the matching
    // view-model payment. If priceStatus is null, no payment starts.
    private fun createPayOrder(payType: Int) {
        val param = ArrayMap<String, Any?>()
        param["userId"] = UserRepository.get().getRegisterUserInfo().value?.id
        param["doctorUserId"] = doctor?.wechat_user_id
        param["priceType"] = payType
        param["price"] = doctor?.outpatient_service ?: 1
        bindToLifecycle(
            RxExt.showDialog(
                RxExt.response(
                    Http.request(ConsultApi::class.java).createConsultFee(
                        param
                    )
                )
                , this@ConsultDoctorDetailActivity
            )
        )
            .subscribe({
                // Kept so the chat screen receives it after a successful payment.
                this@ConsultDoctorDetailActivity.signDoctorAdviceId = it?.message?.signDoctorAdviceId
                if (payType == 1) {
                    it.message?.priceStatus?.let { priceStatus ->
                        viewModel?.payWechat(
                            priceStatus,
                            doctor?.outpatient_service ?: 1
                        )
                    }
                } else {
                    it.message?.priceStatus?.let { priceStatus ->
                        viewModel?.payAliPay(
                            priceStatus,
                            doctor?.outpatient_service ?: 1
                        )
                    }
                }
            }, { })
    }
}
