/*
 * Shows an order's status history as a vertical timeline. start() puts the order id into the
 * launch Intent under ORDER_ID, the same key that mOrderId is annotated with. initData asks
 * OrderDetailViewModel for that order's statuses. On each emission it refills mOrderStatusList,
 * the list mStatusAdapter was built over, and notifies the adapter. OrderStatusItemView renders
 * one status and picks its timeline marker from its position and the adapter's item count.
 */
package com.android.xinyitang.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.android.xinyitang.R
import com.android.xinyitang.data.order.OrderStatusBean
import com.android.xinyitang.databinding.OrderStatusListItemBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.invisible
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.order.vm.OrderDetailViewModel
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.refresh.EmptyFragment

class OrderStatusActivity : BaseActivity() {

  companion object {
    private const val ORDER_ID = "ORDER_ID"
    @JvmStatic
    fun start(context: Context, orderId: Int) {
      Intent(context, OrderStatusActivity::class.java).also {
        it.putExtra(ORDER_ID, orderId)
        context.startActivity(it)
      }
    }
  }

  /**
   * Starts at 0 and is annotated with the same key that start() writes the extra under.
   */
  @BindKey(ORDER_ID)
  private var mOrderId = 0

  /**
   * This is the one list object passed to the adapter; initData changes its contents and never
   * replaces it.
   */
  private val mOrderStatusList = mutableListOf<OrderStatusBean>()
  private val mStatusAdapter = CommonAdapter(mOrderStatusList)

  private val viewModel: OrderDetailViewModel by lazy {
    createViewModel(OrderDetailViewModel::class.java)
  }

  override fun initView(savedInstanceState: Bundle?) {
    // The item view type is registered before the adapter is attached to the list widget.
    mStatusAdapter.register(OrderStatusItemView::class)
    findViewById<EmptyFragment>(R.id.tvOrderStatusList).setAdapter(mStatusAdapter)
  }

  override fun initData() {
    // Each emitted list replaces all earlier contents, so an empty emission clears the timeline.
    // The observer is tied to this activity's lifecycle.
    viewModel.getOrderStatus(mOrderId).observe(this, Observer { list ->
      mOrderStatusList.clear()
      mOrderStatusList.addAll(list)
      mStatusAdapter.notifyDataSetChanged()
    })
  }

  override fun getLayoutId(): Int {
    return R.layout.order_status_list_activity
  }

  class OrderStatusItemView :
    CommonViewBindItemView<OrderStatusBean, OrderStatusListItemBinding>() {
    override fun onCreateViewBinding(
      inflater: LayoutInflater,
      root: ViewGroup,
      viewType: Int
    ): OrderStatusListItemBinding {
      return OrderStatusListItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
      vh: CommonViewHolder,
      bind: OrderStatusListItemBinding,
      data: OrderStatusBean
    ) {
      // Codes 0 through 8 map to fixed labels. Any other code leaves the label empty, but the
      // details appended below still show.
      bind.tvExpressInfoChild.text = when (data.status) {
        0 -> "订单已提交"
        1 -> "支付成功"
        2 -> "商家已接单"
        3 -> "已发货"
        4 -> "订单取消"
        5 -> "订单退款提交"
        6 -> "订单完成"
        7 -> "订单关闭"
        8 -> "退款完成"
        else -> ""
      }
      // Each optional detail goes on its own line after the label: the cancellation reason first,
      // then the carrier name and tracking number joined by a colon.
      if (data.cancellationReasons != null) {
        bind.tvExpressInfoChild.append("\n")
        bind.tvExpressInfoChild.append("取消原因:${data.cancellationReasons}")
      }
      if (data.logisticsName != null) {
        bind.tvExpressInfoChild.append("\n")
        bind.tvExpressInfoChild.append("${data.logisticsName}:${data.logisticsNum}")
      }
      // Replaces the T separator in the timestamp with a space; a null time leaves the text null.
      bind.tvTime.text = data.createTime?.replace("T", " ")
      // The first, last and middle nodes of the status timeline use different markers
      if (vh.itemPosition == 0) {
        // This is checked before the last-item branch, so a single item, which is both first and
        // last, shows only the end marker.
        if (commonAdapter.getListItemCount() == 1) {
          bind.ivExpressStatus.invisible()
          bind.ivExpressStatusLine.invisible()
          bind.ivExpressStatusLast.visible()
        } else {
          bind.ivExpressStatus.visible()
          bind.ivExpressStatusLine.visible()
          bind.ivExpressStatusLast.invisible()
          // Margins are set on every bind because a recycled view may still carry margins from
          // another position.
          with(bind.ivExpressStatusLine) {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp(24)
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
          }
        }
      } else if (vh.itemPosition == commonAdapter.getListItemCount() - 1) {
        // With 3 items, position 2 lands here: the end marker replaces the normal one and the line
        // gets a 48dp bottom margin.
        bind.ivExpressStatus.invisible()
        bind.ivExpressStatusLast.visible()
        bind.ivExpressStatusLine.visible()
        with(bind.ivExpressStatusLine) {
          (layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
          (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = dp(48)
        }
      } else {
        // Middle positions, such as 1 of 3, show the normal marker with both line margins reset to
        // 0.
        bind.ivExpressStatus.visible()
        bind.ivExpressStatusLine.visible()
        bind.ivExpressStatusLast.invisible()
        with(bind.ivExpressStatusLine) {
          (layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
          (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
      }
    }
  }
}
