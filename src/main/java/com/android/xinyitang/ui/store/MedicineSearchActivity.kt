/*
 * Searches drugs by name and lists the results. Pressing Enter sends the typed text to
 * StoreApi.drugSearchList on an IO scheduler bound to this activity's lifecycle. Each response
 * replaces mDrugList and refreshes the adapter. Tapping a result opens its detail screen and
 * closes the search, and other screens open this one through start.
 */
package com.android.xinyitang.ui.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.android.xinyitang.R
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.StoreApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.cart.vm.CartViewModel
import com.android.xinyitang.ui.store.adpater.MedicineItemView
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.Util
import com.android.xinyitang.widget.divider.DividerItemDecoration

import kotlinx.android.synthetic.main.consult_free_search_activity.*

class MedicineSearchActivity : BaseActivity() {

    // Backs mSearchAdapter; it is cleared and refilled on every successful search.
    private val mDrugList = mutableListOf<DrugBean>()
    private val mSearchAdapter = CommonAdapter(mDrugList)

    // Passed to every MedicineItemView row that the adapter creates.
    private val viewModel by lazy { createViewModel(CartViewModel::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.consult_free_search_activity
    }

    override fun isTouchHideInput(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        etConsultSearch.hint = "输入商品名称"
        mSearchAdapter.register(MedicineItemView(viewModel))
        tvConsultSearchCancel.setOnClickListener { finish() }
        rvDoctorList.addItemDecoration(DividerItemDecoration())
        //匹配回车操作
        etConsultSearch.setOnKeyListener { _, keyCode, event ->
            if (KeyEvent.KEYCODE_ENTER == keyCode) {
                // Only ACTION_DOWN searches, so one Enter press, which sends both down and up
                // events, runs one search.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    doctorSearchEvent()
                    return@setOnKeyListener true
                }
            }
            // Other keys return false, so the EditText still handles them itself.
            return@setOnKeyListener false
        }

        mSearchAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener<DrugBean> {
            override fun onClick(t: DrugBean, index: Int) {
                MedicineDetailActivity.start(this@MedicineSearchActivity, t.id)
                // Finishing after opening the detail screen means back returns past this search
                // screen.
                finish()
            }
        })

        showInput()
    }

    private fun showInput() {
        etConsultSearch.isFocusable = true
        etConsultSearch.requestFocus()
    }

    //回车搜索事件
    private fun doctorSearchEvent() {
        hideInput()
        // Empty text shows a toast and sends no request; text made only of spaces is not empty, so
        // it is searched.
        if (etConsultSearch.text.toString().isEmpty()) {
            ToastUtil.showCustom("搜索内容为空")
            return
        }

        searchDoctor()
    }

    private fun searchDoctor() {
        // The empty view is set before each request and shows when the result list ends up empty.
        rvDoctorList.setEmptyView_2(Util.getNoDataView(this, "什么都没找到哦~换个关键词试试"))
        val content = etConsultSearch.text.toString()

        bindToLifecycle(
            RxExt.io(
                Http.request(StoreApi::class.java).drugSearchList(
                    content
                )
            )
        )
            .subscribe({
                mDrugList.clear()
                val data = it.data
                // Null data counts as no results, so the list stays cleared.
                if (data != null) {
                    mDrugList.addAll(data)
                }
                mSearchAdapter.notifyDataSetChanged()
            }, {
                // On failure the list is not cleared, so the previous results stay visible.
                ToastUtil.showCustom("搜索失败，请稍后重试")
            })
    }

    override fun initData() {
        // Attached here, after initView has registered the item view.
        rvDoctorList.setAdapter(mSearchAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard as the screen is destroyed.
        hideInput()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MedicineSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
