/*
 * Shows the collected-doctor page of the collection screen as a paged, pull-to-refresh list. It
 * uses the same adapter and click handling as CollectDoctorDrugListFragment, but it passes 2 as
 * the first argument of queryCollectionDoctorList, alongside the page index that the refresh view
 * supplies to getPageList. Each response's non-null data goes to setList. An UpdateCollectList
 * event of type 2, which matches this page's index in CollectListActivity, triggers autoRefresh.
 */
package com.android.xinyitang.ui.collect

import com.android.xinyitang.R

class CollectDoctorListFragment : com.android.xinyitang.ui.base.BaseMainFragment(), com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView.OnCommonRefreshCallBack {
    private val mCollectAdapter = com.android.xinyitang.ui.base.adapter.CommonAdapter().register(com.android.xinyitang.ui.collect.adapter.CollectDoctorItemView::class.java)

    override fun getLayoutId(): Int = R.layout.collect_list_fragment

    override fun initView(view: android.view.View, savedInstanceState: android.os.Bundle?) {

    }

    override fun initData() {
        mCollectAdapter.setOnItemClickListener(object : com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener<com.android.xinyitang.data.collect.CollectionDoctorBean> {
            override fun onClick(t: com.android.xinyitang.data.collect.CollectionDoctorBean, index: Int) {
                com.android.xinyitang.ui.consult.ConsultDoctorDetailActivity.start(requireActivity(), t.id)
            }
        })

        // Here the callback is registered after the click listener. Both steps happen in initData,
        // which needs the view to exist because requireView() throws otherwise.
        requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).setOnRefreshDataCallBack(this)

        bindToLifecycle(com.android.xinyitang.event.RxBus3.instance.filter(com.android.xinyitang.event.UpdateCollectList::class.java).filter { it.type == 2 }
        ).subscribe({
            requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).mRefreshLayout.autoRefresh()
        }, {})
    }

    override fun getPageList(index: Int) {
        bindToLifecycle(com.android.xinyitang.utils.RxExt.io(com.android.xinyitang.http.Http.request(com.android.xinyitang.http.api.CollectionApi::class.java).queryCollectionDoctorList(2, index
        ))).subscribe({
            // Null data skips setList, so the current rows stay.
            it.data?.let { list ->
                requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).setList(list)
            }
        }, {})
    }

    override fun getAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*> = mCollectAdapter

}
