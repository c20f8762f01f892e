/*
 * Settings screen that opens the sub-screens and shows whether phone, email, QQ and WeChat are
 * bound. WeChat binding goes through UMShareAPI: its onComplete posts a WxPayEvent carrying the
 * openid, and initData's RxBus3 subscription passes that openid to viewModel.bindWechat. QQ
 * binding goes through Tencent: onActivityResult hands the login result to the SDK, which calls
 * onComplete(Any?), and that sends the access token to bindAccountQQ. Bind state arrives through
 * LiveData observers that set labels, colours and click actions. mRegisterBean, set by the
 * user-info observer, is read by the unbind handlers to require a bound phone first.
 */
package com.android.xinyitang.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.android.xinyitang.App
import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.user.UserRegBean
import com.android.xinyitang.event.LoginOut
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.WxPayEvent
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.login.LoginBindPhoneActivity
import com.android.xinyitang.ui.setting.vm.SettingViewModel
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.utils.FileUtil
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.widget.NormalToolbar
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.setting_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class SettingActivity : BaseActivity(), UMAuthListener, IUiListener {
    /**
     * Created when the activity is constructed, using the application instance; shared by the QQ
     * login call and onActivityResult.
     */
    val mTencent: Tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.instance)
    /**
     * Null until UserRepository's registerUserInfo first emits in initData; the click handlers
     * read it when tapped, not when registered.
     */
    var mRegisterBean: UserRegBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        ryPrivacy.setOnClickListener {
            PrivacyAboutActivity.start(this)
        }
        ryUpdatePassword.setOnClickListener {
            SettingUpdatePasswordActivity.start(this)
        }
        ryAgreement.setOnClickListener {
            UserAgreementActivity.start(this)
        }
        ryAbout.setOnClickListener {
            AboutActivity.start(this)
        }
        rlBindPhone.setOnClickListener {
            // A non-empty phone leads to the screen for the existing number; otherwise the bind
            // screen opens with the arguments shown.
            if (mRegisterBean != null && (mRegisterBean?.phone ?: "").length > 0) {
                SettingBindPhoneActivity.start(this, mRegisterBean?.phone)
            } else {
                LoginBindPhoneActivity.start(this, false, "wx")
            }
        }
        tvCheckUpdateVersion.text = "v1.0"
        ryCheckUpdate.setOnClickListener {
            ToastUtil.showCustom("当前是最新版本")
        }
        btnLoginOut.setOnClickListener {
            DialogManager.showDialog(this,
                    null, "确定要退出登录吗?", {
                // Cache is cleared and LoginOut is posted before this screen finishes and the
                // login screen is started.
                Cache.logOut()
                LoginOut().post()
                finish()
                LoginActivity.start(this, false)
            })
        }
        ryClearCache.setOnClickListener { //清除缓存
            // The disk clear runs on the IO dispatcher, and only the toast switches back to Main;
            // GlobalScope is not tied to this activity's lifecycle.
            GlobalScope.launch(Dispatchers.IO) {
                FileUtil.clearImageDiskCache(baseContext)
                launch(Dispatchers.Main) {
                    ToastUtil.showCustom("清除成功")
                }
            }
        }
        ryFeedback.setOnClickListener {
            FeedbackActivity.start(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun initData() {
        // WxPayEvent is filtered out of the bus by type; each openid posted by onComplete below
        // triggers a bind call, and errors go to an empty handler.
        bindToLifecycle(RxExt.io(RxBus3.instance.filter(WxPayEvent::class.java)))
                .subscribe({
                    viewModel.bindWechat(it.openId)
                }, {})
        // Each emission replaces the click listener, so a tap runs only the action for the latest
        // bind state.
        viewModel.getQQBindLiveData().observe(this, Observer {
            if (it) {
                tvBindQQStatus.text = "已绑定"
                tvBindQQStatus.setTextColor(toColor(R.color.color0BC191))
                tvBindQQStatus.setOnClickListener {
                    // Unbinding requires a bound phone number
                    if (mRegisterBean?.phone.isNullOrEmpty()) {
                        ToastUtil.showCustom("您未绑定手机号不能取消绑定")
                        return@setOnClickListener
                    }
                    DialogManager.showDialog(this, "是否解除QQ绑定", "解除绑定后将无法使用QQ登录", {
                        viewModel.unBindQQ()
                    }, okText = "确认解绑")
                }
            } else {
                tvBindQQStatus.text = "未绑定"
                tvBindQQStatus.setTextColor(toColor(R.color.textColorHint))
                tvBindQQStatus.setOnClickListener {
                    // Starts QQ login with scope "all"; the result comes back via onActivityResult
                    // and onComplete(Any?).
                    mTencent.login(this, "all", this)
                }
            }

        })
        viewModel.getWechatBindLiveData().observe(this, Observer {
            if (it) {
                tvBindWx.text = "已绑定"
                tvBindWx.setTextColor(toColor(R.color.color0BC191))
                // The listener is set on the whole row here, whereas the QQ branch sets it on the
                // status text.
                rlBindWx.setOnClickListener {
                    // Unbinding requires a bound phone number
                    if (mRegisterBean?.phone.isNullOrEmpty()) {
                        ToastUtil.showCustom("您未绑定手机号不能取消绑定")
                        return@setOnClickListener
                    }
                    DialogManager.showDialog(this, "是否解除微信绑定", "解除绑定后将无法使用微信登录", {
                        viewModel.unBindWechat()
                    }, okText = "确认解绑")
                }
            } else {
                tvBindWx.text = "未绑定"
                tvBindWx.setTextColor(toColor(R.color.textColorHint))
                rlBindWx.setOnClickListener {
                    // Requests WeChat user info with this activity as UMAuthListener, so the
                    // result lands in onComplete(SHARE_MEDIA?, ...).
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this)
                }
            }
        })
        UserRepository.get().registerUserInfo.observe(this, Observer {
            mRegisterBean = it
            if (mRegisterBean != null) {
                // Masks the number as first three digits, "****", last four. For example,
                // "13812345678" becomes "138" + "****" + "5678" = "138****5678".
                if (mRegisterBean?.phone != null && (mRegisterBean?.phone
                                ?: "").isNotEmpty()) {
                    tvBindPhone.visible()
                    // If the number is too short to slice, the exception is swallowed after the
                    // status was already set to bound, and tvBindPhone keeps its previous text.
                    try {
                        tvBindPhoneStatus.text = "已绑定"
                        tvBindPhoneStatus.setTextColor(toColor(R.color.color0BC191))
                        tvBindPhone.text = mRegisterBean?.phone?.subSequence(0, 3).toString() + "****" + mRegisterBean?.phone?.subSequence((mRegisterBean?.phone?.length
                                ?: 0) - 4, mRegisterBean?.phone?.length ?: 0)
                    } catch (e: Exception) {
                    }
                } else {
                    tvBindPhoneStatus.text = "未绑定"
                    tvBindPhoneStatus.setTextColor(toColor(R.color.textColorHint))
                    tvBindPhone.gone()
                }
                // Null or empty email leads to the bind screen; otherwise the row offers an unbind
                // dialog.
                if (mRegisterBean?.email.isNullOrEmpty()) {
                    tvBindEmailStatus.text = "未绑定"
                    tvBindEmailStatus.setTextColor(toColor(R.color.textColorHint))
                    rlBindEmail.setOnClickListener {
                        SettingBindEmailActivity.start(this)
                    }
                } else {
                    tvBindEmailStatus.text = "已绑定"
                    tvBindEmailStatus.setTextColor(toColor(R.color.color0BC191))
                    rlBindEmail.setOnClickListener {
                        DialogManager.showDialog(this, "是否解除邮箱绑定", "解除绑定后将无法使用邮箱找回 密码", {
                            viewModel.unBindEmail()
                        }, okText = "确认解绑")
                    }
                }
            }
        })
    }

    /**
     * Created on first access, which happens in initData's subscriptions and observers.
     */
    val viewModel: SettingViewModel by lazy {
        createViewModel(SettingViewModel::class.java)
    }

    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        normalToolbar.setTitle("设置")
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is handed to the Tencent instance and to the static handler with this
        // listener; without this, the QQ login callbacks would not run.
        mTencent.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, this)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart(p0: SHARE_MEDIA?) {

    }

    override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
        // Only the "openid" entry is used; if the map or key is absent, nothing is posted and no
        // bind happens.
        p2?.get("openid")?.let { WxPayEvent(it).post() }
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
    }

    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
    }

    companion object {
        /**
         * Opens the screen with no extras; state is loaded later from the view model and
         * UserRepository.
         */
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onComplete(p0: Any?) {
        // Only a JSONObject response is handled; any other result type is ignored.
        if (p0 is JSONObject) {
            // The "access_token" value from the QQ response is the only field passed on to
            // bindAccountQQ.
            p0.getString("access_token")?.let {
                viewModel.bindAccountQQ(it)
            }
        }
    }

    override fun onCancel() {

    }

    override fun onError(p0: UiError?) {

    }
}
