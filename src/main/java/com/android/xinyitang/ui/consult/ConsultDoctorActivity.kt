/*
 * Shows the user's signed-doctor records as a paged, refreshable list. initData registers this
 * activity as the list's callback, and getPageList and getAdapter are reached through it.
 * getAdapter supplies the adapter built with ConsultMeItemView(2), and getPageList asks
 * signDoctorRecord for the requested page. Each non-null page goes to setList, while a failed
 * request only calls showContent.
 */
package com.android.xinyitang.ui.consult

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.ext.dp
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.consult.adapter.ConsultMeItemView
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.Util
import com.android.xinyitang.widget.divider.DividerItemDecoration
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView

/**
 * 我的签约医生记录
 */
class ConsultDoctorActivity : BaseActivity(), CommonRefreshRecyclerView.OnCommonRefreshCallBack {
  private val mConsultAdapter = CommonAdapter()
    .register(ConsultMeItemView(2))

  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, ConsultDoctorActivity::class.java))
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).mRecyclerView.addItemDecoration(
      DividerItemDecoration(0, dp(6))
    )
    // Sets the view to show when there are no records, with text saying the user has no
    // consultation records yet.
    findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList)?.let {
      it.mLoadingFrameLayout.setEmptyView(Util.getNoDataView(this, "您还没有相关的问诊记录"))
    }
  }

  override fun initData() {
    // Registering this activity makes the list call back into getPageList and getAdapter.
    findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).setOnRefreshDataCallBack(this)
  }

  override fun getLayoutId(): Int = R.layout.consult_me_doctor_list_activity

  override fun getPageList(index: Int) {
    bindToLifecycle(
      RxExt.io(
        Http.request(ConsultApi::class.java).signDoctorRecord(
          index
        )
      )
    ).subscribe({
      val data = it.data
      // A response with null data leaves the list as it was.
      if (data != null) {
        findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).setList(data)
      }
    }, {
      // An error adds no data and only switches the list to show its content.
      findViewById<CommonRefreshRecyclerView>(R.id.rvConsulMeList).showContent()
    })
  }

  override fun getAdapter(): RecyclerView.Adapter<*> {
    return mConsultAdapter
  }

}
