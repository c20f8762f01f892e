/*
 * Shows a drug store screen with a category list and a goods list for the selected category.
 * Categories from BuyMedicineViewModel.getMedicineType() are copied into mMedicineTypeList. The
 * selected id is kept in mCurrentType, each bean's check flag mirrors it, and getDrugGoodsList is
 * then called for that id. Goods arrive through drugClassList, replace mMedicineList in full, and
 * set the title from the checked category. Tapping a category runs the same selection path,
 * tapping a goods row opens its detail screen, and the top bar opens search.
 */
package com.android.xinyitang.ui.store

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.data.store.DrugClassBean
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.replace
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.BaseMainFragment
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.cart.vm.CartViewModel
import com.android.xinyitang.ui.store.adpater.MedicineItemView
import com.android.xinyitang.ui.store.adpater.MedicineTypeItemView
import com.android.xinyitang.ui.store.vm.BuyMedicineViewModel

import kotlinx.android.synthetic.main.buy_medicine_fragment.*

class BuyMedicineFragment : BaseMainFragment(), OnRecyclerItemClickListener<DrugClassBean> {

    // Held as a val by mMedicineTypeAdapter, so new data is written into this same list rather
    // than assigned as a new one.
    private val mMedicineTypeList = arrayListOf<DrugClassBean>()
    private val mMedicineTypeAdapter =
        CommonAdapter(mMedicineTypeList).register(MedicineTypeItemView::class)
            .register(DrugTitleItemView::class)

    // Null until the first non-empty category list arrives; after that it is kept, so a later
    // emission re-checks the same category instead of jumping back to the first.
    private var mCurrentType: Int? = null
    // Typed as Any because the goods adapter registers both MedicineItemView and
    // DrugTitleItemView, so drug rows and String title rows can share one list.
    private val mMedicineList = mutableListOf<Any>()

    private val cartViewModel: CartViewModel by lazy { createViewModel(CartViewModel::class.java) }
    private val mMedicineAdapter = CommonAdapter(mMedicineList)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registered here rather than where the adapter is declared because MedicineItemView takes
        // cartViewModel, which is created lazily through createViewModel on this fragment.
        mMedicineAdapter.register(MedicineItemView(cartViewModel))
        mMedicineAdapter.register(DrugTitleItemView::class)
        rvBuyMedicineTypeList.layoutManager = LinearLayoutManager(requireActivity())
        rvBuyMedicineTypeList.adapter = mMedicineTypeAdapter
        mMedicineTypeAdapter.setOnItemClickListener(this)

        rvBuyMedicineGoodsList.addItemDecoration(DividerItemDecoration())
        rvBuyMedicineGoodsList.setAdapter(mMedicineAdapter)
        rvBuyMedicineGoodsList.setEmptyView(R.layout.placeholder_empty_view_goods)

        lyBuyMedicineTop.setOnClickListener {
            MedicineSearchActivity.start(requireActivity())
        }

        mMedicineAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener<DrugBean> {
            override fun onClick(t: DrugBean, index: Int) {
                MedicineDetailActivity.start(requireActivity(), t.id)
            }
        })
    }

    private val viewModel by lazy { createViewModel(BuyMedicineViewModel::class.java) }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        viewModel.getMedicineType().observe(this, Observer {
            // An empty emission is ignored, which leaves the previous categories, selection and
            // goods in place.
            if (it.isNotEmpty()) {
                mMedicineTypeList.replace(it)
                if (mCurrentType == null) {
                    // On first load the first category becomes selected; for ids 5 and 7, bean 5
                    // is checked and mCurrentType becomes 5.
                    mCurrentType = mMedicineTypeList.first().also { it.check = true }.id
                } else {
                    // On a reload with mCurrentType 7, only bean 7 is checked; if 7 is no longer
                    // in the list, none is checked but goods are still requested for 7.
                    mMedicineTypeList.forEach { bean ->
                        bean.check = bean.id == mCurrentType
                    }
                }
                // The !! holds because both branches above leave mCurrentType non-null.
                viewModel.getDrugGoodsList(mCurrentType!!)
                mMedicineTypeAdapter.notifyDataSetChanged()
            }
        })

        // Each emission replaces the whole goods list, and an empty list also hides the title.
        viewModel.drugClassList.observe(this, {
            mMedicineList.clear()
            if (it.isNotEmpty()) {
                tvTitle.visible()
                // The title follows whichever category is checked; if none is checked, the old
                // text stays.
                val bean = mMedicineTypeList.firstOrNull { bean -> bean.check }
                bean?.let {
                    tvTitle.text = bean.classifyName
                }
            } else {
                tvTitle.gone()
            }

            mMedicineList.addAll(it)
            mMedicineAdapter.notifyDataSetChanged()
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.buy_medicine_fragment
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(t: DrugClassBean, index: Int) {
        // Clearing every flag before setting the tapped one keeps at most one category checked.
        mMedicineTypeList.forEach { it.check = false }
        t.check = true
        mCurrentType = t.id
        mMedicineTypeAdapter.notifyDataSetChanged()
        // The new goods come back through the drugClassList observer, not from this call.
        viewModel.getDrugGoodsList(t.id)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the status bar is set again when returning from another
        // screen.
        initStatusBarWhite(this, lyBuyMedicineTop)
    }

    // Draws a 1px line under each visible goods row, inset 18dp from each padded side; for a row
    // with bottom 200 and margin 0, the line covers y 200 to 201.
    inner class DividerItemDecoration : RecyclerView.ItemDecoration() {

        private val line =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_line)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val left = parent.paddingLeft + 18.dp()
            val right = parent.width - parent.paddingRight - 18.dp()
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val childAt: View = parent.getChildAt(i)
                val params =
                    childAt.layoutParams as RecyclerView.LayoutParams
                val top: Int = childAt.bottom + params.bottomMargin
                val bottom = top + 1
                // getDrawable can return null, and in that case the !! would throw on the first
                // draw.
                line!!.setBounds(left, top, right, bottom)
                line.draw(c)
            }
        }

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Reserves 1px below every item, so the line drawn in onDraw sits in this gap rather
            // than over the next row.
            outRect.set(0, 0, 0, 1)
        }
    }

    // Binds a plain String row by writing it into tvTitle of store_drug_title_item.
    class DrugTitleItemView : BaseItemView<String>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.store_drug_title_item
        }

        override fun onBindViewHolder(vh: CommonViewHolder, data: String) {
            vh.rootView.findViewById<TextView>(R.id.tvTitle).text = data
        }
    }
}
