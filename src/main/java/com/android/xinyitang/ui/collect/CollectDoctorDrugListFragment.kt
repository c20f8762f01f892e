/*
 * Shows one page of the collection screen: a paged, pull-to-refresh list of collected doctors
 * loaded through queryCollectionDoctorList, with only pageNo given. The refresh view calls back
 * into getPageList with a page index, and each response's data is handed to setList, while the
 * adapter renders CollectDoctorItemView rows. An UpdateCollectList event of type 1, which is this
 * fragment's index in CollectListActivity's pager, makes the list auto-refresh.
 */
package com.android.xinyitang.ui.collect

import com.android.xinyitang.R

class CollectDoctorDrugListFragment : com.android.xinyitang.ui.base.BaseMainFragment(), com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView.OnCommonRefreshCallBack {
    private val mCollectAdapter = com.android.xinyitang.ui.base.adapter.CommonAdapter().register(com.android.xinyitang.ui.collect.adapter.CollectDoctorItemView::class.java)

    override fun getLayoutId(): Int = R.layout.collect_list_fragment

    override fun initView(view: android.view.View, savedInstanceState: android.os.Bundle?) {

    }

    override fun initData() {
        // requireView() throws until the fragment's view is created, so this lookup relies on
        // initData running after that point.
        requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).setOnRefreshDataCallBack(this)

        mCollectAdapter.setOnItemClickListener(object : com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener<com.android.xinyitang.data.collect.CollectionDoctorBean> {
            override fun onClick(t: com.android.xinyitang.data.collect.CollectionDoctorBean, index: Int) {
                com.android.xinyitang.ui.consult.ConsultDoctorDetailActivity.start(requireActivity(), t.id)
            }

        })

        bindToLifecycle(com.android.xinyitang.event.RxBus3.instance.filter(com.android.xinyitang.event.UpdateCollectList::class.java).filter { it.type == 1 }
        ).subscribe({
            requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).mRefreshLayout.autoRefresh()
        }, {})
    }

    override fun getPageList(index: Int) {
        bindToLifecycle(com.android.xinyitang.utils.RxExt.io(com.android.xinyitang.http.Http.request(com.android.xinyitang.http.api.CollectionApi::class.java).queryCollectionDoctorList(pageNo = index)
        )).subscribe({
            // A response with null data skips setList, so the rows already shown stay as they are.
            it.data?.let { list ->
                requireView().findViewById<com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView>(R.id.rvOrderList).setList(list)
            }
        }, {})
    }

    override fun getAdapter(): androidx.recyclerview.widget.RecyclerView.Adapter<*> = mCollectAdapter

}
