/*
 * Searches for doctors by the text typed in the search box and lists the matches. start() stores
 * IS_FREE in the intent, and isFree, bound from it, picks the hint text and the price status sent
 * with the query. Pressing Enter hides the keyboard and turns down an empty query with a toast.
 * Otherwise it queries page 1 of getQueryDoctor. Results replace the contents of mDoctorList,
 * which the adapter shares, and then notifyDataSetChanged runs. The adapter is attached in
 * initData.
 */
package com.android.xinyitang.ui.consult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultOnLineBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.consult.adapter.ConsultDoctorOnLineItemView
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.divider.DividerItemDecoration
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle
import kotlinx.android.synthetic.main.consult_free_search_activity.*

class ConsultDoctorSearchActivity : BaseActivity() {
    companion object {
        fun start(context: Context, free: Boolean = false) {
            context.startActivity(Intent(context, ConsultDoctorSearchActivity::class.java).also {
                it.putExtra("IS_FREE", free)
            })
        }
    }

    // Filled from the "IS_FREE" extra that start() puts in the intent, and false when absent. Here
    // it picks the hint text and the price status searched.
    @BindKey("IS_FREE")
    private var isFree: Boolean = false
    // Shared with mSearchAdapter and changed in place, so the adapter sees new results without
    // being replaced.
    private val mDoctorList = mutableListOf<ConsultOnLineBean>()
    private val mSearchAdapter = CommonAdapter(mDoctorList)
        .register(ConsultDoctorOnLineItemView::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        showInput()
        if (isFree) {
            etConsultSearch.hint = "请输入疾病科室或医生姓名"
        } else {
            etConsultSearch.hint = "请输入疾病科室/医生姓名/药师姓名"
        }
        tvConsultSearchCancel.setOnClickListener { finish() }
        rvDoctorList.addItemDecoration(DividerItemDecoration())

        // Enter on key down starts a search and consumes the event; Enter on key up and every
        // other key return false and pass on.
        etConsultSearch.setOnKeyListener { _, keyCode, event ->
            if (KeyEvent.KEYCODE_ENTER == keyCode) {
                // Only key down triggers the search, so one Enter press searches once rather than
                // on both down and up.
                return@setOnKeyListener if (event.action == KeyEvent.ACTION_DOWN) {
                    doctorSearchEvent()
                    true
                } else {
                    false
                }

            }
            false
        }
    }

    private fun showInput() {
        etConsultSearch.isFocusable = true
        etConsultSearch.requestFocus()
    }

    private fun doctorSearchEvent() {
        hideInput()
        // Only exactly empty text is turned down; text of spaces is still searched.
        if (etConsultSearch.text.toString().isEmpty()) {
            ToastUtil.showCustom("搜索内容为空")
            return
        }
        searchDoctor()
    }

    private fun searchDoctor() {
        // Sets the "nothing found, try another keyword" empty view before each search.
        rvDoctorList.setEmptyView_2(Util.getNoDataView(this, "什么都没找到哦~换个关键词试试"))
        val doctorName = etConsultSearch.text.toString()
        RxExt.io(
            Http.request(ConsultApi::class.java)
                .getQueryDoctor(1, null, null, if (isFree) 0 else 1, doctorName)
        )
            .bindToLifecycle(this)
            .subscribe({ doctorList ->
                doctorList.data?.let {
                    // Clearing before addAll makes each search replace the old results instead of
                    // appending to them.
                    mDoctorList.clear()
                    mDoctorList.addAll(it)
                    mSearchAdapter.notifyDataSetChanged()
                }
            }, {
                // Any request error only shows a "search failed, try again later" toast, and the
                // old list stays.
                ToastUtil.showCustom("搜索失败，请稍后重试")
            })
    }

    override fun initData() {
        rvDoctorList.setAdapter(mSearchAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideInput()
    }


    override fun isTouchHideInput(): Boolean = true

    override fun getLayoutId(): Int = R.layout.consult_free_search_activity
}
