/*
 * Department picker popup that shows the given list in a four-column grid and reports a choice
 * through OnChooseTypeItemCallback. Without showButton, a tap reports the item and closes the
 * popup. With showButton, a tap only moves the single check mark, OK reports the checked item, and
 * Reset moves the mark back to the first item. Selection lives in each bean's check flag, which
 * the adapter reads when binding, and initView rebuilds the adapter and listeners on every show.
 */
package com.android.xinyitang.ui.consult.dialog

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultDepartmentBean
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener

/**
 *
 * 选择科室
 *
 */
class ConsultDeskPopup(
    var list: List<ConsultDepartmentBean>,
    private val context: Context,
    private val onChooseTypeItemCallback: OnChooseTypeItemCallback,
    private val showButton: Boolean = false
) : BasePopupWindows(context) {


    interface OnChooseTypeItemCallback {
        fun onChooseType(data: ConsultDepartmentBean, position: Int)
    }

    private var animationView: View? = null

    /**
     * Runs after the base constructor has inflated the root view, so the root is non-null here.
     * The content layout becomes the view that the base show and hide animations play on.
     */
    init {
        animationView = getRootView()!!.findViewById<LinearLayout>(R.id.content)
    }

    override fun getAnimationView(): View? {
        return animationView
    }

    override fun setAnimationView(animationView: View?) {
        this.animationView = animationView
    }

    override fun initData() {
    }

    override fun initView(contentView: View?) {
        getRootView()?.let {
            val recyclerView = it.findViewById<RecyclerView?>(R.id.rvConsulTypeList)
            recyclerView?.let {
                it.layoutManager = GridLayoutManager(context, 4)
                // initView runs on each show, and the count check stops a second decoration from
                // being added and stacking the offsets.
                if (it.itemDecorationCount == 0) it.addItemDecoration(ItemDecoration())
                val adapter = CommonAdapter(list)
                    .register(object : BaseItemView<ConsultDepartmentBean>() {
                        override fun onBindViewHolder(
                            vh: CommonViewHolder,
                            data: ConsultDepartmentBean
                        ) {
                            vh.rootView.findViewById<TextView>(R.id.tvConsultType).text = data.typeName
                            // A checked bean is drawn selected, so calling notifyDataSetChanged
                            // after changing the flags redraws the mark.
                            vh.rootView.isSelected = data.check
                        }
                        override fun getLayoutId(viewType: Int): Int = R.layout.consult_poup_type_item

                    })
                it.adapter = adapter
                adapter.setOnItemClickListener(object :
                    OnRecyclerItemClickListener<ConsultDepartmentBean> {
                    override fun onClick(t: ConsultDepartmentBean, i: Int) {
                        if (showButton){//两个按钮的情况，需要手动点击确定
                            // Clearing every flag before setting the tapped one keeps at most one
                            // item checked.
                            list.forEach {
                                it.check = false
                            }
                            t.check = true
                            adapter.notifyDataSetChanged()
                        }else{
                            onChooseTypeItemCallback.onChooseType(t, i)
                            dismiss()
                        }
                    }
                })

                if (showButton) {
                    getRootView()?.findViewById<ConstraintLayout?>(R.id.clButton)?.visible()

                    getRootView()?.findViewById<TextView?>(com.android.xinyitang.R.id.btnOk)?.let { ok->
                        ok.setOnClickListener(object: View.OnClickListener{
                            override fun onClick(v: View?) {
                                list.find { it.check }?.let {
                                    // Reports position 0 rather than the item's index. When no
                                    // item is checked, the tap does nothing and the popup stays
                                    // open.
                                    onChooseTypeItemCallback.onChooseType(it, 0)
                                    dismiss()
                                }
                            }
                        })

                    }
                    getRootView()?.findViewById<TextView?>(com.android.xinyitang.R.id.btnReset)?.let { reset->
                        reset.setOnClickListener(object: View.OnClickListener{
                            override fun onClick(v: View?) {
                                try {
                                    list.forEach {
                                        it.check = false
                                    }
                                    // After clearing, only the first department remains checked;
                                    // first() throws on an empty list, and the catch absorbs that.
                                    list.first().check = true
                                    adapter.notifyDataSetChanged()
                                }catch (e : Exception){
                                    // an empty list has nothing to reset
                                }

                            }
                        })

                    }
                } else {
                    getRootView()?.findViewById<ConstraintLayout?>(R.id.clButton)?.gone()
                }
            }
        }
        // Tapping none_view closes the popup in either mode, through the base's animated dismiss.
        getRootView()?.findViewById<View?>(com.android.xinyitang.R.id.none_view)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
    }

    override fun getPopupWindowsView(): View? {
        return LayoutInflater.from(mContext).inflate(R.layout.consult_poup, null)
    }

    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val params: RecyclerView.LayoutParams =
                view.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition
            // Only the first row (positions 0 to 3) gets a dp(24) top offset, and every item gets
            // dp(24) at the bottom.
            val topS = if (position < 4) dp(24) else 0

            // The column is position mod 4. Columns 0 to 2 get dp(15) left and dp(9) right, and
            // the last column gets dp(15) on both sides. For position 7, the column is 3 in the
            // second row, so top is 0 and right is dp(15).
            when (position % 4) {
                // Kotlin's indexed assignment here calls outRect.set(dp(15), topS, dp(9), dp(24)),
                // the same values as columns 1 and 2.
                0 -> outRect[dp(15), topS, dp(9)] = dp(24)
                1 -> outRect.set(dp(15),topS,dp(9),dp(24))
                2 -> outRect.set(dp(15),topS,dp(9),dp(24))
                3 -> outRect.set(dp(15),topS,dp(15),dp(24))
            }

        }

    }
}
