/*
 * Shows a paged list of collected news items and opens the news detail screen when a row is
 * tapped. The CommonRefreshRecyclerView found by rvOrderList takes this fragment as its callback.
 * It calls getPageList with a page index and shows rows through getAdapter. initData also listens
 * on RxBus3 for UpdateCollectList events of type 3, and each one restarts a refresh of the list.
 */
package com.android.xinyitang.ui.collect

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.data.collect.CollectionNewsBean
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.UpdateCollectList
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CollectionApi
import com.android.xinyitang.ui.base.BaseMainFragment
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.collect.adapter.CollectNewsItemView
import com.android.xinyitang.ui.home.NewsDetailActivity
import com.android.xinyitang.utils.io
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView

class CollectNewsListFragment : BaseMainFragment(), CommonRefreshRecyclerView.OnCommonRefreshCallBack {

    //收藏资讯列表适配器
    private val mCollectAdapter = CommonAdapter().register(CollectNewsItemView::class.java)

    override fun getLayoutId(): Int {
        return R.layout.collect_list_fragment
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        mCollectAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener<CollectionNewsBean> {
            override fun onClick(t: CollectionNewsBean, index: Int) {
                // The bean's id goes through toString before it is handed to the detail screen.
                NewsDetailActivity.start(requireActivity(), t.id.toString())
            }
        })
    }


    override fun initData() {
        // requireView throws if the view does not exist yet, so this lookup needs the fragment's
        // view to be created first.
        val refresh: CommonRefreshRecyclerView =
            requireView().findViewById(R.id.rvOrderList)
        refresh.setOnRefreshDataCallBack(this)

        //收藏取消收藏之后动态刷新列表
        val flowable = RxBus3.instance.filter(UpdateCollectList::class.java)
            .filter { it.type == 3 }
        bindToLifecycle(flowable)
            .subscribe({
                val refreshView: CommonRefreshRecyclerView =
                    requireView().findViewById(R.id.rvOrderList)
                // The list reloads through autoRefresh on its refresh layout instead of removing
                // or adding items locally.
                refreshView.mRefreshLayout.autoRefresh()
            }, {
            })
    }


    /**
     * The page index comes from the refresh view and is sent unchanged as pageNo.
     */
    override fun getPageList(index: Int) {
        bindToLifecycle(
            Http.request(CollectionApi::class.java)
                .queryCollectionNewsList(pageNo = index)
                .io()
        )
            .subscribe({
                // When data is null, setList is not called and the list stays as it was.
                it.data?.apply {
                    val refresh: CommonRefreshRecyclerView =
                        requireView().findViewById(R.id.rvOrderList)
                    refresh.setList(this)
                }

            }, {
            })

    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return mCollectAdapter
    }
}
