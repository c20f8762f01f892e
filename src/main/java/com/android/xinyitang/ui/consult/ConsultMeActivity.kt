/*
 * Lists the user's consultation records page by page. The list view takes its adapter from
 * getAdapter and gets its data through getPageList. initView sets a divider and an empty view.
 * initData then registers this activity as the paging callback. Each page request calls
 * doctorConsultationRecord with the index and passes the data to setList.
 */
package com.android.xinyitang.ui.consult

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultData
import com.android.xinyitang.ext.dp
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.http.response.ResponseListData
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.consult.adapter.ConsultMeItemView
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.Util
import com.android.xinyitang.widget.divider.DividerItemDecoration
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView

class ConsultMeActivity : BaseActivity(),CommonRefreshRecyclerView.OnCommonRefreshCallBack {

    private val mConsultAdapter = CommonAdapter().register(ConsultMeItemView::class.java)

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return mConsultAdapter
    }

    override fun getLayoutId(): Int = R.layout.consult_me_list_activity

    override fun initView(savedInstanceState: Bundle?) {
        // The divider gets a 6 dp gap, converted to pixels by dp.
        findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).mRecyclerView.addItemDecoration(DividerItemDecoration(0, dp(6)))
        // This view shows when the list has no records.
        findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).mLoadingFrameLayout.setEmptyView(Util.getNoDataView(this,"您还没有相关的咨询记录"))
    }

    override fun initData() {
        // Registering happens here, after initView has set up the divider and the empty view.
        findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).setOnRefreshDataCallBack(this)
    }

    override fun getPageList(index: Int) {
        // The request is bound to the activity's lifecycle.
        bindToLifecycle(RxExt.io(Http.request(ConsultApi::class.java).doctorConsultationRecord(index))).subscribe({
           // A null data field leaves the list unchanged.
           it.data?.let {
               findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).setList(it)
           }
        },{
            // On error the loading state is only cleared, and the current content stays.
            findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).showContent()
        })
    }


    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context,ConsultMeActivity::class.java))
        }
    }
}
