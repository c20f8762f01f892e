/*
 * Shows the collected-drug page of the collection screen: a paged, pull-to-refresh list built from
 * queryCollectionDrugList, rendered with CollectDrugItemView rows and separated by a
 * DividerItemDecoration. The refresh view calls getPageList with a page index, and each response's
 * non-null data is passed to setList. Tapping a row opens the medicine detail screen for that
 * drug's id. An UpdateCollectList event of type 0, this page's index in CollectListActivity, makes
 * the list auto-refresh.
 */
package com.android.xinyitang.ui.collect

import com.android.xinyitang.R

class CollectDrugListFragment : com.android.xinyitang.ui.base.BaseMainFragment(), com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView.OnCommonRefreshCallBack {
    private val mCollectAdapter = com.android.xinyitang.ui.base.adapter.CommonAdapter().register(com.android.xinyitang.ui.collect.adapter.CollectDrugItemView::class.java)

    override fun getLayoutId(): Int = R.layout.collect_list_fragment

    override fun initView(view: android.view.View, savedInstanceState: android.os.Bundle?) {

    }

    override fun initData() {
        // addItemDecoration adds a decoration rather than replacing one, so each run of initData
        // on the same view adds another divider.
        requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).mRecyclerView.addItemDecoration(com.android.xinyitang.widget.divider.DividerItemDecoration())
        requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).setOnRefreshDataCallBack(this)
        mCollectAdapter.setOnItemClickListener(object : com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener<com.android.xinyitang.data.collect.CollectionDrugBean> {
            override fun onClick(t: com.android.xinyitang.data.collect.CollectionDrugBean, index: Int) {
                com.android.xinyitang.ui.store.MedicineDetailActivity.start(requireActivity(), t.id)
            }

        })

        // Only type 0 passes here; the two doctor pages react to types 1 and 2 instead.
        bindToLifecycle(com.android.xinyitang.event.RxBus3.instance.filter(com.android.xinyitang.event.UpdateCollectList::class.java).filter { it.type == 0 }
        ).subscribe({
            requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).mRefreshLayout.autoRefresh()
        }, {})
    }

    override fun getPageList(index: Int) {
        bindToLifecycle(com.android.xinyitang.utils.RxExt.io(com.android.xinyitang.http.Http.request(com.android.xinyitang.http.api.CollectionApi::class.java).queryCollectionDrugList(pageNo = index)
        )).subscribe({
            it.data?.let { list ->
                requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).setList(list)
            }
        }, {})
    }

    override fun getAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*> = mCollectAdapter

}
