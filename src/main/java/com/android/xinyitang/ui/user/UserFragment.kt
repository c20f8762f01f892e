/*
 * Shows the user tab as a RecyclerView whose lazily inflated header reflects login state and whose
 * rows are menu groups supplied by UserViewModel. initData wires the header click handlers,
 * attaches the divider and adapter, then observes three LiveData streams: the menu list refills
 * the shared backing list, full user info fills name, verification tag, gender icon and avatar,
 * and registration info either shows the phone or resets the header to its logged-out look when
 * null. onResume re-styles the status bar against the header and, when Cache reports a login, asks
 * UserRepository to refresh unread orders and registration info.
 */
package com.android.xinyitang.ui.user

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.user.UserInfoBean
import com.android.xinyitang.data.user.UserMenuGroupBean
import com.android.xinyitang.data.user.UserRegBean
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.replace
import com.android.xinyitang.ext.startIfLogin
import com.android.xinyitang.ext.startIfLoginAuth
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.toDrawable
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.UserApi
import com.android.xinyitang.ui.base.BaseMainFragment
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.message.MessageListActivity
import com.android.xinyitang.ui.setting.SettingActivity
import com.android.xinyitang.ui.user.adapter.UserMenuGroupItemView
import com.android.xinyitang.ui.user.info.UserInfoActivity
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.ui.user.vm.UserViewModel
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.span.KtxSpan

import kotlinx.android.synthetic.main.user_fragment.*

class UserFragment : BaseMainFragment() {

    private val viewModel by lazy { createViewModel(UserViewModel::class.java) }
    // Backing list passed to the adapter at construction; the menu observer refills this same
    // instance in place instead of reassigning the field.
    private val mMenuList = arrayListOf<UserMenuGroupBean>()
    private var mUserAdapter =
        CommonAdapter(mMenuList).register(UserMenuGroupItemView::class)

    // Inflated with rvUserList as parent but attachToRoot false, so it gets that parent's layout
    // params while the adapter adds it as a header; rvUserList is a synthetic view, so the first
    // access must happen after the fragment's view exists.
    private val mHeaderView by lazy {
        LayoutInflater.from(requireActivity())
            .inflate(R.layout.user_hearer_layout, rvUserList, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        rvUserList.layoutManager = LinearLayoutManager(requireActivity())
        mUserAdapter.addHeaderView(mHeaderView)
        // Tapping the name row or the photo opens UserInfoActivity through startIfLoginAuth, while
        // settings and messages below use startIfLogin.
        mHeaderView.findViewById<LinearLayout>(R.id.lyUserCenterName).setOnClickListener {
            startIfLoginAuth({
                UserInfoActivity.start(requireActivity())
            })
        }
        mHeaderView.findViewById<ImageView>(R.id.ivUserPhoto).setOnClickListener {
            startIfLoginAuth({
                UserInfoActivity.start(requireActivity())
            })
        }
        mHeaderView.findViewById<ImageView>(R.id.ivUserSetting).setOnClickListener {
            startIfLogin({
                SettingActivity.start(requireActivity())
            })
        }
        mHeaderView.findViewById<ImageView>(R.id.ivUserMessage).setOnClickListener {
            startIfLogin({
                //消息中心
                MessageListActivity.start(requireActivity())
            })
        }
        rvUserList.addItemDecoration(DividerItemDecoration())
        rvUserList.adapter = mUserAdapter
        // Each emission replaces the whole menu content and redraws every row, header included.
        viewModel.userMenuList.observe(this) {
            mMenuList.replace(it.toMutableList())
            mUserAdapter.notifyDataSetChanged()
        }
        viewModel.userInfoLiveData.observe(this) {
            it?.run {
                setLoginStatus(it)
            }
        }
        // A null emission is the only path to resetNotLogin; any non-null value goes to the
        // UserRegBean overload.
        viewModel.registerUserInfoLiveData.observe(this) { it ->
            it?.run {
                setLoginStatus(it)
            } ?: kotlin.run {
                resetNotLogin()
            }
        }
        if (Cache.isLogin()) {
            RxExt.io(Http.request(UserApi::class.java).appUser())
                .subscribe({

                }, {

                })
        }
    }

    // Fills the header from full user info: the name falls back from username to name to the
    // placeholder "未设置". For example, a null username with name "Li" shows "Li", and the text "
    // (已实名)" is appended only when isAuth is exactly 1.
    @SuppressLint("SetTextI18n")
    private fun setLoginStatus(info: UserInfoBean) {
        mHeaderView.findViewById<TextView>(R.id.tvUserPhone).visible()
        if (!info.username.isNullOrEmpty()) {
            mHeaderView.findViewById<TextView>(R.id.tvUserName).text = info.username
        } else if (!info.name.isNullOrEmpty()) {
            mHeaderView.findViewById<TextView>(R.id.tvUserName).text = info.name
        } else {
            mHeaderView.findViewById<TextView>(R.id.tvUserName).text = "未设置"
        }
        if (info.isAuth == 1) {
            mHeaderView.findViewById<TextView>(R.id.tvUserName).append(
                KtxSpan().text(
                    "  (已实名)",
                    textSize = 16,
                    foregroundColor = toColor(R.color.textColorHint)
                ).mSpanBuilder
            )
        }
        // Only sex == 1 gets ic_gender; every other value, including 0, gets ic_female.
        val drawable = if (info.sex == 1) {
            toDrawable(R.drawable.ic_gender)
        } else toDrawable(R.drawable.ic_female)
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here to
        // its intrinsic size first.
        drawable.setBounds(
            0, 0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        mHeaderView.findViewById<TextView>(R.id.tvUserPhone)
            .setCompoundDrawables(
                drawable, null, null, null
            )
        // btn_tx is the placeholder passed with head_phone, drawn as a circle.
        mHeaderView.findViewById<ImageView>(R.id.ivUserPhoto).load(
            info.head_phone,
            R.drawable.btn_tx,
            isCircle = true
        )
    }

    // Touches only the phone line, so the name and avatar keep whatever
    // setLoginStatus(UserInfoBean) or resetNotLogin last wrote.
    @SuppressLint("SetTextI18n")
    private fun setLoginStatus(reg: UserRegBean) {
        mHeaderView.findViewById<TextView>(R.id.tvUserPhone).visible()
        mHeaderView.findViewById<TextView>(R.id.tvUserPhone).text = reg.phone
    }

    // Hides the phone, restores the "注册/登录" label and reloads the avatar with btn_tx as its
    // placeholder.
    @SuppressLint("SetTextI18n")
    private fun resetNotLogin() {
        mHeaderView.findViewById<TextView>(R.id.tvUserPhone).gone()
        mHeaderView.findViewById<TextView>(R.id.tvUserName).text = "注册/登录"
        mHeaderView.findViewById<ImageView>(R.id.ivUserPhoto).load(
            "",
            R.drawable.btn_tx,
            isCircle = true
        )
    }


    override fun onResume() {
        super.onResume()
        // Re-applied on every resume against the header's clUserHead, since the fragment can come
        // back after other screens changed the status bar.
        initStatusBarWhite(this, mHeaderView.findViewById<ConstraintLayout>(R.id.clUserHead))
        if (Cache.isLogin()) {
            UserRepository.get().getUserOrderUnread()
            UserRepository.get().getRegisterUserInfo()
        }
    }


    override fun getLayoutId(): Int = R.layout.user_fragment
    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    // Inner so it can call requireContext and the fragment's dp helper; it must be created while
    // the fragment is attached.
    inner class DividerItemDecoration : RecyclerView.ItemDecoration() {
        private val line: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_line2)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, including the header, gets a bottom gap of 6 dp converted to pixels,
            // with no other offsets.
            outRect.set(0, 0, 0, dp(6))
        }
    }
}
