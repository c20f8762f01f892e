/*
 * Collects a contact, a feedback text and up to six images, then submits them. Images picked in
 * ImageSelector come back in onActivityResult, are appended to mImgList and the adapter is
 * notified. An AdapterDataObserver then calls onChanged, which shows the add-image footer only
 * while fewer than six images are held. A long press on a thumbnail removes it after confirmation.
 * On submit, the images are uploaded first and the result is sent with the text, and the screen
 * closes on success.
 */
package com.android.xinyitang.ui.setting

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.android.xinyitang.R
import com.android.xinyitang.databinding.SettingFeedbackImgLayoutBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.http.api.FeedbackApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.UploadImageUtil
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.permissions.RxPermissions
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast
import com.android.xinyitang.widget.refresh.AdapterDataObserver
import com.donkingliang.imageselector.utils.ImageSelector

import io.reactivex.rxjava3.core.Flowable

import kotlinx.android.synthetic.main.setting_feedback_activity.*

@Suppress("UNCHECKED_CAST")
@SuppressLint("SetTextI18n")
class FeedbackActivity : BaseActivity(), AdapterDataObserver.OnAdapterDataChangedListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    // Paths of the chosen images; its size limits how many more the selector may return and
    // decides whether onChanged shows the footer.
    internal var mImgList: MutableList<String> = mutableListOf()
    // Adapter over mImgList with one item view for image paths; the add-image footer is attached
    // to it in initView.
    private var mAdapter = CommonAdapter(mImgList).register(FeedbackImgItemView::class)
    // The add-image footer, inflated in initView before any listener or onChanged can touch it.
    private lateinit var mImageView: View

    override fun getLayoutId(): Int {
        return R.layout.setting_feedback_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Three-column grid for the thumbnails and the footer.
        rvPhotoList.layoutManager = GridLayoutManager(this@FeedbackActivity, 3)
        mImageView = LayoutInflater.from(this@FeedbackActivity)
            .inflate(R.layout.setting_feedback_img_layout, rvPhotoList, false)
        // Rewrites the counter after every edit from the field's current length, e.g. 12 typed
        // characters shows 12/300; nothing here enforces the limit.
        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val count = "已输入" + etContent.text.length + "/300"
                rtContentCount.text = count
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // The footer is added before the observer is registered, so this first add does not go
        // through onChanged.
        mAdapter.addFooterView(mImageView)
        rvPhotoList.adapter = mAdapter
        // From here on, adapter change notifications reach onChanged.
        mAdapter.registerAdapterDataObserver(AdapterDataObserver(this))
        mImageView.setOnClickListener {
            // Storage and camera are requested together and the callback receives one Boolean; a
            // denial and an error path both show the same toast.
            RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe({
                    if (it) {
                        // Asks only for the remaining slots, e.g. with 4 images held the selector
                        // allows 2; request code 1101 is matched in onActivityResult.
                        ImageSelector.builder()
                            .useCamera(true)
                            .setMaxSelectCount(6 - mImgList.size)
                            .canPreview(false)
                            .start(this@FeedbackActivity, 1101);
                    } else {
                        ToastUtil.showCustom("请授予相机访问权限")
                    }
                }, {
                    ToastUtil.showCustom("请授予相机访问权限")
                })
        }

        btnFeedback.setOnClickListener {
            submitFeedback()
        }
    }

    // Checks contact, then content, stopping at the first empty one with a toast before any
    // network work starts.
    private fun submitFeedback() {
        val contact = tvContact.text.toString()
        if (contact.isEmpty()) {
            ToastUtil.showCustom("联系方式不能为空")
            return
        }
        val content = etContent.text.toString()
        if (content.isEmpty()) {
            ToastUtil.showCustom("请输入内容")
            return
        }
        // Upload the selected images first, then send their joined paths with the feedback
        Flowable.just(mImgList).flatMap {
            // With no images an empty string is sent as the image field and no upload happens.
            if (it.isEmpty()) {
                Flowable.just("")
            } else {
                // The uploaded results are joined into the single string that addFeedback takes.
                UploadImageUtil.uploadFile(it).map { list -> Util.listToString(list) }
            }
        }.flatMap {
            // ResponseFun maps the API response to the chain's value before the io, dialog and
            // toast wrappers are applied.
            Http.request(FeedbackApi::class.java).addFeedback(contact, content, it)
                .map(ResponseFun())
        }
            .io()
            .showDialog(this, "正在提交反馈...")
            .showToast()
            .bindToLifecycle()
            .subscribe({
                // Success closes the screen; the error callback itself does nothing.
                ToastUtil.showCustom("反馈成功")
                finish()
            }, {

            })
    }

    // Nothing to load; all state comes from user input.
    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with code 1101 is handled, so a cancelled pick leaves the list unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1101 -> {
                        // Null data or a missing select_result extra is ignored.
                        val paths = data?.getStringArrayListExtra("select_result")
                        if (paths != null) {
                            mImgList.addAll(paths)
                            // This notification also reaches onChanged, which hides the footer
                            // once the count reaches six.
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    // Hides the add-image footer once six images are selected and shows it again below that
    override fun onChanged() {
        if (mImgList.size >= 6) {
            // onChanged's own notifyDataSetChanged calls back into onChanged; the footerCount
            // checks stop it from adding or removing the footer again and looping.
            if (mAdapter.footerCount != 0) {
                mAdapter.removeFootView(mImageView)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (mAdapter.footerCount == 0) {
                mAdapter.addFooterView(mImageView)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    // Item view for one image path: shows it as a thumbnail and offers removal on long press.
    class FeedbackImgItemView :
        CommonViewBindItemView<String, SettingFeedbackImgLayoutBinding>() {
        override fun onBindViewHolder(
            vh: CommonViewHolder,
            bind: SettingFeedbackImgLayoutBinding,
            data: String
        ) {
            // The item uses the same layout as the add-image footer, so padding, scale type and
            // background are reset here for a photo thumbnail.
            bind.ivCamera.setPadding(0, 0, 0, 0)
            bind.ivCamera.scaleType = ImageView.ScaleType.CENTER_CROP
            bind.ivCamera.setBackgroundColor(R.color.colorTransparent.toColor())
            bind.ivCamera.load(data, roundRadius = dp(5))
            bind.ivCamera.setOnLongClickListener {
                // On confirmation the item at the holder's position is removed from the adapter's
                // list and notifyItemRemoved fires, which reaches onChanged so the footer can
                // return.
                DialogManager.showDialog(
                    vh.context,
                    content = "确定要移除该图片吗",
                    okClick = {
                        commonAdapter.listData.removeAt(vh.itemPosition)
                        commonAdapter.notifyItemRemoved(vh.itemPosition)
                    })
                // Returning false leaves the long press unconsumed.
                return@setOnLongClickListener false
            }
        }

        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            root: ViewGroup,
            viewType: Int
        ): SettingFeedbackImgLayoutBinding {
            return SettingFeedbackImgLayoutBinding.inflate(inflater, root, false)
        }
    }
}
