/*
 * Lets a logged-in user edit their profile: picture, nickname, gender and birthday. Current values
 * arrive through two LiveData sources, and setUserInfo copies them into the views. Each edit
 * dialog writes both its view and one of the m-prefixed fields. Those fields start out null or
 * empty and hold only what was changed on this screen. Tapping the toolbar's save text sends them
 * in one chain: image upload, then profile update, then the shared user-info mapping, after which
 * the screen closes.
 */
package com.android.xinyitang.ui.user.info

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.android.xinyitang.R
import com.android.xinyitang.data.user.UserInfoBean
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.startIfLogin
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.http.api.UserApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.dialog.BaseEditDialog
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.ui.user.vm.UserViewModel
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.UploadImageUtil
import com.android.xinyitang.utils.permissions.RxPermissions
import com.android.xinyitang.widget.NormalToolbar
import com.donkingliang.imageselector.utils.ImageSelector
import kotlinx.android.synthetic.main.user_info_activity.*

class UserInfoActivity : BaseActivity(), DateDialog.OnChoiceDateListener {
    private val viewModel by lazy { createViewModel(UserViewModel::class.java) }
    // Local path of a newly picked picture. It stays empty, not null, until onActivityResult sets
    // it, because it goes into the upload list as is.
    private var mHeardPortrait: String = ""
    // Pending edits. Null means the value was not changed here, and that null is passed to
    // updateUserInfo as is.
    private var mNickName: String? = null
    private var mGender: Int? = null
    private var mBirthday: String? = null
    companion object {
        /**
         * The picker is started with this request code, and onActivityResult checks for it, so
         * only this screen's picker result is accepted.
         */
        const val REQ_CODE = 1101
        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ivUserPortrait.setOnClickListener {
            // Storage and camera are requested together; a denial and an error show the
            // same toast.
            RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe({granted ->
                        if (granted) {
                            // Single-image mode with cropping and the camera allowed. The picked
                            // path comes back through onActivityResult under REQ_CODE.
                            ImageSelector.builder()
                                    .setCrop(true)
                                    .useCamera(true)
                                    .setSingle(true)
                                    .canPreview(false)
                                    .start(this, REQ_CODE)
                        } else {
                            ToastUtil.showCustom("请授予相机访问权限")
                        }
                    }, {throwable ->
                        ToastUtil.showCustom("请授予相机访问权限")
                    })
        }
        lyUserGender.setOnClickListener {
            showGenderDialog()
        }
        lyUserNickName.setOnClickListener {
            showInputNickName()
        }
        lyUserBirthday.setOnClickListener {
            showBirthdayDialog()
        }
    }

    private fun showBirthdayDialog() {
        try {
            DateDialog(this, this).show()
        } catch (e: Exception) {

        }
    }

    private fun showInputNickName() {
        // The dialog reports confirmed text through onInputContent, and onChangeEdit lets this
        // screen set up the edit box before it shows.
        BaseEditDialog(this,"输入昵称",object :BaseEditDialog.OnEditDialogListener{
            override fun onInputContent(content: String) {
                tvUserNickName.text = content
                mNickName = content
            }

            override fun onChangeEdit(v: EditText) {
                super.onChangeEdit(v)
                v?.hint="输入昵称"
                // Prefills the box with what the label shows now, which is either the loaded name
                // or an earlier edit.
                v?.setText(tvUserNickName.text.toString())
                v?.minHeight=dp(80)

            }

        }).show()
    }


    /**
     * 选择性别
     */
    private fun showGenderDialog() {
        try {
            GenderDialog(this, object : GenderDialog.OnChooseGenderListener {
                //gender==1 男  其他  女
                override fun onChooseGender(gender: Int) {
                    // A value of 1 picks the first label and any other value picks the second,
                    // matching how setUserInfo maps sex.
                    mGender = gender
                    tvUserGender.text = if (gender == 1) {
                        "男"
                    } else {
                        "女"
                    }
                }
            }).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun initData() {
        // Both the repository's shared user info and the view model's own LiveData feed
        // setUserInfo, so whichever posts later overwrites the labels.
        UserRepository.get().userInfo.observe(this, Observer {
            it?.let { setUserInfo(it) }
        })
        // startIfLogin receives, as its isLogin action, a lambda that reads
        // registerUserInfoLiveData from the view model.
        startIfLogin(isLogin = {
            viewModel.registerUserInfoLiveData
        })
        viewModel.userInfoLiveData.observe(this, Observer {
            it?.let { setUserInfo(it) }
        })
    }

    // Overwrites the labels and picture from the bean but not the m-fields, so loaded values are
    // not resent on save unless they are edited again.
    private fun setUserInfo(it: UserInfoBean) {
        tvUserNickName.text=it.name
        tvUserBirthday.text=it.birthday
        tvUserGender.text=if (it.sex==1) "男" else "女"
        // Passes btn_tx as the placeholder drawable and asks for a circular image.
        ivUserPortrait.load(it.head_phone, R.drawable.btn_tx, isCircle = true)

    }

    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        normalToolbar.setTitle("编辑资料")
        // The save action is a plain text view added to the toolbar's right side.
        val rightView=TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            text = "保存"
            setPadding(0, 0, 0, 0)
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(R.color.textColor.toColor())
            setOnClickListener {
                saveUserInfo()
            }
        }
        normalToolbar.addRightLayoutView(true,rightView)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE) {
            // Only the first selected path is used. The picture is previewed right away but
            // uploaded only on save.
            data?.getStringArrayListExtra("select_result")?.first()?.let {
                mHeardPortrait = it
                ivUserPortrait.load(mHeardPortrait, isCircle = true)
            }
        }
    }


    private fun saveUserInfo() {
        // Order matters: the image is uploaded first and its result is passed to updateUserInfo.
        // mHeardPortrait stays empty until a picture is picked; the list upload skips an empty path.
        val flowableModel = UploadImageUtil.uploadFile(listOf(mHeardPortrait))
                .flatMap {
                    // it.firstOrNull() yields null when the upload returns an empty list, so the
                    // profile update still goes ahead without a new picture.
                    Http.request(UserApi::class.java).updateUserInfo(it.firstOrNull(), mNickName, mGender, mBirthday).map(ResponseFun())
                }
                .flatMap(UserViewModel.UserInfoFun())
        bindToLifecycle(RxExt.showDialog(RxExt.io(flowableModel), viewModel.failure))
                .subscribe({
                    ToastUtil.showCustom("保存成功")
                    // Closing here loses no edits, since every pending field was just sent.
                    finish()
                },{

                })

    }

    // DateDialog calls this back. The date string is kept exactly as the dialog formats it, then
    // shown and sent as the birthday.
    override fun onChoiceDate(date: String) {
        tvUserBirthday.text=date
        mBirthday = date
    }

    override fun getLayoutId(): Int {
        return R.layout.user_info_activity
    }


}
