/*
 * Shows the shopping cart grouped by store and lets the user check items, see the checked total,
 * switch into a delete mode, pick a delivery address and go on to order creation. In initData the
 * view model's cart data flows into setCartList, which regroups the flat item list by store. It
 * then calls checkAllCartStatus, which runs calculateTotalFee and refreshes the adapter.
 * calculateTotalFee also refills mCheckIds, which is what lets checks survive the next reload. The
 * manager button's text ("管理" or "完成") is the only record of which mode is active, and
 * showHideAnimate swaps the checkout and delete buttons.
 */
package com.android.xinyitang.ui.cart

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.cart.CartBean
import com.android.xinyitang.data.cart.CartGroup
import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.event.CartCheckEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.startIfLoginAuth
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.ui.address.dialog.SelectAddressDialog
import com.android.xinyitang.ui.base.BaseMainFragment
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.cart.adapter.CartGroupItemView
import com.android.xinyitang.ui.cart.vm.CartViewModel
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.span.KtxSpan
import com.android.xinyitang.widget.divider.DividerItemDecoration
import com.android.xinyitang.widget.refresh.EmptyFragment
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.rxjava3.core.Flowable

/**
 * Implements OnChoiceAddressCallback so SelectAddressDialog, which receives this fragment as its
 * first argument, can report the picked address through onChoiceAddress.
 */
class CartFragment : BaseMainFragment(), SelectAddressDialog.OnChoiceAddressCallback {

    /**
     * Delivery address currently chosen, taken from the default address or the dialog; it is
     * passed to order creation and, by id, to the dialog, and stays null until one is known.
     */
    private var addressBean: AddressBean? = null
    /**
     * Kept in fields so the next mode switch can cancel a still-running animation.
     */
    private var hideAnimate: AnimatorSet? = null
    private var showAnimate: AnimatorSet? = null
    /**
     * Backing list shared by mCartAdapter, so it must be changed in place with clear and addAll
     * rather than replaced.
     */
    private val mCartList: MutableList<CartGroup> = mutableListOf()
    /**
     * Shopping ids checked at the last total calculation, used by setCartList to re-check items
     * after a reload; for example, with 3 and 7 checked and item 3 gone from the new data, only 7
     * is re-checked.
     */
    private val mCheckIds: MutableList<Int> = mutableListOf()
    private val mCartAdapter = CommonAdapter(mCartList).register(CartGroupItemView::class.java)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Every CartCheckEvent recomputes group checks and the total; the subscription ends with
        // the lifecycle, and errors are swallowed by the empty consumer.
        RxBus3.instance.filter(CartCheckEvent::class.java).bindToLifecycle(this).subscribe({
            checkAllCartStatus()
        }, {
        })

        requireView().findViewById<TextView>(R.id.btnCartManager).setOnClickListener { changeManagerStatus() }
        mHeaderView.setOnClickListener {
            showChoiceAddress()
        }
        // The checkout-mode and delete-mode check-all icons and labels all share one toggle.
        requireView().findViewById<ImageView>(R.id.ivCheckAllCart).setOnClickListener(onCheckAllListener)
        requireView().findViewById<ImageView>(R.id.ivDelCheckAllCart).setOnClickListener(onCheckAllListener)
        requireView().findViewById<TextView>(R.id.tvCheckAllCart).setOnClickListener(onCheckAllListener)
        requireView().findViewById<TextView>(R.id.tvDelCheckAllCart).setOnClickListener(onCheckAllListener)

        requireView().findViewById<EmptyFragment>(R.id.rvCartList).addItemDecoration(
            DividerItemDecoration(0, dp(6))
        )
        requireView().findViewById<EmptyFragment>(R.id.rvCartList).adapter = mCartAdapter
        requireView().findViewById<EmptyFragment>(R.id.rvCartList).setEmptyView(R.layout.placeholder_empty_view_cart)

        requireView().findViewById<TextView>(R.id.btnDelete).setOnClickListener {
            showDelTipDialog()
        }
        requireView().findViewById<TextView>(R.id.btnToCreateOrder).setOnClickListener {
            createOrder()
        }
    }

    private fun createOrder() {
        // Item ids are joined with commas in check order, so checked ids 3 and 7 give "3,7".
        val checkList = isCheck()
        if (checkList.isEmpty()) {
            ToastUtil.showCustom("你还未选择需要结算的商品")
            return
        }
        val trolleyIds = StringBuffer()
        checkList.forEachIndexed { index, cartBean ->
            if (index > 0) trolleyIds.append(",")
            trolleyIds.append(cartBean.shoppingId)
        }
        startIfLoginAuth({
            OrderCreateActivity.start(
                requireActivity(),
                OrderCreateEntity.create(mCartList) as ArrayList<OrderCreateEntity>,
                trolleyIds.toString(), null, addressBean, null
            )
        })
    }

    /**
     * Flattens all groups in display order and returns only checked items, giving an empty list
     * when nothing is checked.
     */
    private fun isCheck(): List<CartBean> {
        val checkList = mutableListOf<CartBean>()
        mCartList.forEach {
            it.storeList.forEach {
                if (it.check) {
                    checkList.add(it)
                }
            }
        }
        return checkList
    }


    /**
     * 删除提示
     */
    private fun showDelTipDialog() {
        val checkList = isCheck()
        if (checkList.isEmpty()) {
            ToastUtil.showCustom("你还未选择需要删除的药品")
            return
        }
        val trolleyIds = StringBuffer()
        checkList.forEachIndexed { index, cartBean ->
            if (index > 0) trolleyIds.append(",")
            trolleyIds.append(cartBean.shoppingId)
        }
        // Only after confirmation are the ids sent for deletion; on success the UI leaves manage
        // mode the same way changeManagerStatus does, then hides the manager button and bottom
        // bar.
        DialogManager.showDialog(
            requireActivity(),
            content = "确定要删除吗?",
            okClick = {
                viewModel.delCartIds(trolleyIds.toString()).observe(this, Observer {
                    // A null or false result leaves the screen unchanged and shows no message.
                    if (it == null || !it) return@Observer
                    visible(requireView().findViewById<TextView>(R.id.tvTotalFee))
                    requireView().findViewById<TextView>(R.id.btnCartManager).text = "管理"
                    visible(requireView().findViewById<TextView>(R.id.btnToCreateOrder))
                    requireView().findViewById<TextView>(R.id.btnToCreateOrder).alpha = 1f
                    showHideAnimate(requireView().findViewById(R.id.btnToCreateOrder), requireView().findViewById(R.id.btnDelete))
                    hideView()
                    ToastUtil.showCustom("删除成功")
                })
            }
        )

    }

    /**
     * The new state is read from ivCheckAllCart even when the delete-mode control was tapped, and
     * every item is set to its opposite. Flowable.fromIterable with no scheduler runs
     * synchronously on subscribe, so checkAllCartStatus already sees the new values.
     */
    private val onCheckAllListener = View.OnClickListener {
        val checkView = requireView().findViewById<ImageView>(R.id.ivCheckAllCart)
        val isSelect = checkView.isSelected
        Flowable.fromIterable(mCartList).flatMap {
            Flowable.fromIterable(it.storeList)
        }.map {
            it.check = !isSelect
        }.subscribe()
        checkAllCartStatus()
    }


    /**
     * Text "完成" means delete mode is active; tapping then returns to checkout mode by showing the
     * total and sliding the checkout button in, and otherwise does the reverse.
     */
    private fun changeManagerStatus() {
        val managerView = requireView().findViewById<TextView>(R.id.btnCartManager)
        if (managerView.text == "完成") {
            visible(requireView().findViewById<TextView>(R.id.tvTotalFee))
            requireView().findViewById<TextView>(R.id.btnCartManager).text = "管理"
            showHideAnimate(requireView().findViewById(R.id.btnToCreateOrder), requireView().findViewById(R.id.btnDelete))
        } else {
            gone(requireView().findViewById<TextView>(R.id.tvTotalFee))
            requireView().findViewById<TextView>(R.id.btnCartManager).text = "完成"
            showHideAnimate(requireView().findViewById(R.id.btnDelete), requireView().findViewById(R.id.btnToCreateOrder))
        }
    }

    /**
     * A group counts as checked only when every item in it is checked; a group with an empty
     * storeList counts as checked, because all() is true on empty input.
     */
    private fun checkAllCartStatus() {
        mCartList.forEach {
            it.check = it.storeList.all { cartBean -> cartBean.check }
        }
        calculateTotalFee()
        mCartAdapter.notifyDataSetChanged()
    }

    /**
     * Sums price × shoppingNum over checked items and divides by 100 for display; for example,
     * price 1250 with quantity 2 adds 2500 and shows toFormat(25.0).
     */
    private fun calculateTotalFee() {
        mCheckIds.clear()
        var check = true
        var totalFee = 0f
        mCartList.forEach { cart ->
            cart.storeList.forEach { cartBean ->
                if (cartBean.check) {
                    mCheckIds.add(cartBean.shoppingId)
                    totalFee += cartBean.price * cartBean.shoppingNum
                } else {
                    check = false
                }
            }
        }
        // Without this, an empty cart would leave check true and show the check-all icons as
        // selected.
        val result = if (mCartList.isEmpty()) false else check
        requireView().findViewById<ImageView>(R.id.ivCheckAllCart).isSelected = result
        requireView().findViewById<ImageView>(R.id.ivDelCheckAllCart).isSelected = result
        requireView().findViewById<TextView>(R.id.tvTotalFee).text = KtxSpan()
            .text("合计：")
            .text("¥ ", bold = false, size = 11, font = Fonts.fonts)
            .text(toFormat(totalFee / 100), size = 18, bold = true).mSpanBuilder
    }

    /**
     * Loads the first page of up to 20 addresses off the main thread, with failures routed to
     * viewModel.failure; null data opens no dialog, and errors are only printed.
     */
    private fun showChoiceAddress() {
        Http.request(AddressApi::class.java)
            .addressList(1, 20)
            .io()
            .bindToLifecycle(this)
            .showDialog(viewModel.failure)
            .subscribe({
                it.data?.let {
                    SelectAddressDialog(this, requireActivity(), it, addressBean?.id).show()
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Created on first use, which is initView or initData.
     */
    internal val viewModel by lazy {
        return@lazy createViewModel(CartViewModel::class.java)
    }

    /**
     * Both views are made visible first. The hidden one slides down 50dp while the shown one
     * slides up from 50dp, each over 300ms. The alpha steps run from 1 to 1, so only translation
     * changes what is seen.
     */
    internal fun showHideAnimate(show: View, hide: View) {
        visible(show)
        visible(hide)
        // Cancelling first stops a fast second tap from leaving two sets driving the same
        // translationY.
        if (hideAnimate?.isRunning == true) {
            hideAnimate?.cancel()
        }
        if (showAnimate?.isRunning == true) {
            showAnimate?.cancel()
        }
        hideAnimate = AnimatorSet()
        hideAnimate?.interpolator = LinearInterpolator()
        hideAnimate?.duration = 300
        hideAnimate?.playSequentially(
            ObjectAnimator.ofFloat(hide, "translationY", 0f, dp(50).toFloat()),
            ObjectAnimator.ofFloat(hide, "alpha", 1f, 1f)
        )
        hideAnimate?.start()

        showAnimate = AnimatorSet()
        showAnimate?.duration = 300
        showAnimate?.interpolator = LinearInterpolator()
        showAnimate?.playSequentially(
            ObjectAnimator.ofFloat(show, "translationY", dp(50).toFloat(), 0f),
            ObjectAnimator.ofFloat(hide, "alpha", 1f, 1f)
        )
        showAnimate?.start()
    }

    /**
     * Inflated against the list for layout params but not attached; it needs requireView, so it
     * must not be touched before the view exists.
     */
    private val mHeaderView: View by lazy {
        LayoutInflater.from(requireActivity()).inflate(
            R.layout.cart_address_header,
            requireView().findViewById(R.id.rvCartList),
            false
        )
    }

    override fun initData() {
        // With no default address the header shows a prompt to add one; otherwise the address is
        // stored and displayed.
        viewModel.getUserDefaultAddress().observe(this, Observer {
            if (it == null) {
                mHeaderView.findViewById<TextView>(R.id.tvCartAddress).text =
                    "未填写收获地址点击添加"
            } else {
                addressBean = it
                setSendToAddress(it)
            }
        })
        viewModel.getCartLiveData().observe(this, Observer {
            setCartList(it)
            // For a non-null list setCartList already recalculated the total; this call also runs
            // when the data is null.
            calculateTotalFee()
        })
    }

    private fun setSendToAddress(it: AddressBean) {
        mHeaderView.findViewById<TextView>(R.id.tvCartAddress).text = "配送至："
        mHeaderView.findViewById<TextView>(R.id.tvCartAddress).append(it.area + it.address)
    }

    /**
     * Null data is ignored and the previous list kept. Items are grouped by storeName in
     * first-appearance order, so A(X), B(Y), C(X) becomes X[A,C], Y[B]; items missing from
     * mCheckIds keep their incoming check value.
     */
    private fun setCartList(it: List<CartBean>?) {
        if (it == null) return
        mCartList.clear()
        if (it.isNotEmpty()) {
            visible(requireView().findViewById<TextView>(R.id.btnCartManager))
            visible(requireView().findViewById<ConstraintLayout>(R.id.clCartBottom))
            val listOfStoreName = it.map { cartBean -> cartBean.storeName }.distinct()
            val tempList = mutableListOf<CartGroup>()
            listOfStoreName.forEach { name ->
                val list = it.filter { bean -> bean.storeName == name }
                val cartGroup = CartGroup()
                cartGroup.storeName = name
                list.forEach {
                    if (mCheckIds.contains(it.shoppingId)) {
                        it.check = true
                    }
                }
                cartGroup.storeList = list.toMutableList()
                tempList.add(cartGroup)
            }
            // The headerCount guard keeps repeated reloads from adding the header twice.
            if(mCartAdapter.headerCount==0){
                mCartAdapter.addHeaderView(mHeaderView)
            }
            mCartList.addAll(tempList)
        } else {
            // An empty cart hides the manager button and bottom bar and drops the address header.
            hideView()
            mCartAdapter.removeHeadView(mHeaderView)
        }
        checkAllCartStatus()
        mCartAdapter.notifyDataSetChanged()
    }

    internal fun hideView() {
        gone(requireView().findViewById<TextView>(R.id.btnCartManager))
        gone(requireView().findViewById<ConstraintLayout>(R.id.clCartBottom))
    }


    override fun onResume() {
        super.onResume()
        initStatusBarWhite(this, requireView().findViewById<ConstraintLayout>(R.id.clCartTitle))
        // Their returned LiveData is discarded here, so only the calls' effect on the view model
        // matters.
        viewModel.getUserDefaultAddress()
        viewModel.getCartLiveData()
    }

    /**
     * Called back by SelectAddressDialog; the choice replaces the stored address and the header
     * text.
     */
    override fun onChoiceAddress(address: AddressBean) {
        this.addressBean = address
        setSendToAddress(address)
    }

    override fun getLayoutId(): Int {
        return R.layout.cart_fragment
    }

}
