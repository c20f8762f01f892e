/*
 * Builds the home tab: a refreshable, paged list whose header holds a banner carousel, a
 * three-column menu grid and scan and location controls, followed by a title row and news rows.
 * initView wires the list, header and divider, and initData requests location permission, builds
 * the menu, subscribes to the view model's LiveData and then asks for the first news and banner
 * data. Refresh and load-more callbacks call back into the view model, and its observers refill
 * the shared lists in place and notify the adapters. The header view is inflated lazily and shared
 * by the banner, menu and status-bar setup, so each of them must run after the fragment's view
 * exists.
 */
package com.android.xinyitang.ui.home

import android.Manifest
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.App
import com.android.xinyitang.R
import com.android.xinyitang.data.home.BannerBean
import com.android.xinyitang.data.home.HomeHeadMenuBean
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.startIfLoginAuth
import com.android.xinyitang.event.ToCartPageEvent
import com.android.xinyitang.ui.base.BaseMainFragment
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.consult.ConsultFreeActivity
import com.android.xinyitang.ui.home.adpater.HomeHeaderMenuItemView
import com.android.xinyitang.ui.home.adpater.ImageAdapter
import com.android.xinyitang.ui.home.adpater.NewsItemView
import com.android.xinyitang.ui.home.adpater.NewsTitleItemView
import com.android.xinyitang.ui.home.scan.ScanQRCodeActivity
import com.android.xinyitang.ui.home.vm.HomeViewModel
import com.android.xinyitang.ui.location.LocationActivity
import com.android.xinyitang.utils.permissions.RxPermissions
import com.android.xinyitang.widget.refresh.OnLoadMoreListener
import com.android.xinyitang.widget.refresh.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.android.synthetic.main.main_fragment.*

class HomeFragment : BaseMainFragment(), OnRefreshListener, OnLoadMoreListener {

    private var mHomeBannerAdapter: ImageAdapter? = null
    private var mMenuAdapter: CommonAdapter? = null
    // Holds one String title row followed by news items, and both kinds are drawn by the item
    // views registered below; observers clear and refill this list, then notify the adapter.
    private val mHomeDataList: MutableList<Any> = mutableListOf()
    private val mHomeAdapter = CommonAdapter(mHomeDataList)
        .register(NewsTitleItemView::class)
        .register(NewsItemView::class)
    // Passed to the banner's ImageAdapter in initBannerConfig; the banner observer refills it in
    // place rather than replacing it.
    private val mHomeBannerList: MutableList<BannerBean> = mutableListOf()

    private val homeViewModel: HomeViewModel by lazy {
        createViewModel(HomeViewModel::class.java)
    }
    // Inflated with rvHomeList as the parent only to get its layout params (attach is false), then
    // added as the adapter header; first access must come after the fragment's views exist,
    // because rvHomeList is read from the view.
    private val mHomeHeaderView: View by lazy {
        LayoutInflater.from(requireActivity()).inflate(R.layout.layout_home_header, rvHomeList, false)
    }

    override fun getLayoutId(): Int = R.layout.main_fragment

    private var pageIndex = 1;
    // The layout manager and header are set before the adapter is attached, and the refresh
    // listener is registered last, after the list and banner are configured.
    override fun initView(view: View, savedInstanceState: Bundle?) {
        rvHomeList.setMoreEnable(true)
        rvHomeList.setOnLoadMoreListener(this)
        rvHomeList.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mHomeAdapter.addHeaderView(mHomeHeaderView)
        rvHomeList.mRecyclerView.adapter = mHomeAdapter

        rvHomeList.mRecyclerView.addItemDecoration(DividerItemDecoration())
        rvHomeList.showContent()
        initBannerConfig()

        rvHomeList.setOnRefreshListener(this)
    }

    private fun buildMenus() {
        mMenuAdapter = CommonAdapter()
            .register(HomeHeaderMenuItemView::class)
        // Menu entries fill three per row, so the fourth entry starts a second row.
        mHomeHeaderView.findViewById<RecyclerView>(R.id.ryMenuList).layoutManager = GridLayoutManager(requireContext(), 3)
        mHomeHeaderView.findViewById<RecyclerView>(R.id.ryMenuList).adapter = mMenuAdapter
        mHomeHeaderView.findViewById<ImageView>(R.id.ivHomeScan).setOnClickListener {
            startIfLoginAuth({
                ScanQRCodeActivity.start(requireActivity())
            })
        }
        mHomeHeaderView.findViewById<TextView>(R.id.tvHomeLocation).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                LocationActivity.start(requireActivity())
            }
        })
        mHomeHeaderView.findViewById<ImageView>(R.id.ivHomeLocation).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                LocationActivity.start(requireActivity())
            }
        })
        // Each emission replaces the whole menu list and redraws every cell.
        homeViewModel.menuList.observe(this, object : Observer<List<HomeHeadMenuBean>> {
            override fun onChanged(list: List<HomeHeadMenuBean>) {
                mMenuAdapter?.replaceList(list)
                mMenuAdapter?.notifyDataSetChanged()
            }
        })
        mMenuAdapter?.setOnItemClickListener(object : OnRecyclerItemClickListener<HomeHeadMenuBean> {
            override fun onClick(t: HomeHeadMenuBean, index: Int) {
                startIfLoginAuth({
                    // Chooses by position in the menu list, not by bean content: entry 0 opens the
                    // free-consult screen, entries 1 and 2 post a ToCartPageEvent carrying that
                    // same number, and any later entry does nothing; all of this runs only through
                    // startIfLoginAuth.
                    when (index) {
                        0 -> ConsultFreeActivity.start(requireActivity())
                        1 -> ToCartPageEvent(1).post()
                        2 -> ToCartPageEvent(2).post()
                    }
                })
            }

        }
        )
    }

    // Binding the banner to this fragment's lifecycle lets it follow the fragment's lifecycle
    // events. The adapter field is assigned just before the cast Banner uses it, so the non-null
    // assertion holds here.
    private fun initBannerConfig() {
        mHomeHeaderView.findViewById<Banner<*, *>>(R.id.bannerView)
            .addBannerLifecycleObserver(this);
        mHomeBannerAdapter = ImageAdapter(mHomeBannerList)
        (mHomeHeaderView.findViewById<View>(R.id.bannerView) as Banner<BannerBean, ImageAdapter>)
            .setAdapter(mHomeBannerAdapter!!)
            .setIndicator(CircleIndicator(requireActivity())).setIndicatorNormalColor((Color.parseColor("#2FE0B0")))
            .setIndicatorSelectedColor(Color.parseColor("#0BA57C"))
            .setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, dp(30))).start()


    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the transparent status bar and header top layout are
        // restored when the tab becomes visible again.
        initStatusBar(
            this,
            R.color.colorTransparent,
            mHomeHeaderView.findViewById<ConstraintLayout>(R.id.lyHomeTop),
            false
        )
    }

    // Order matters: the menu and all observers are set up before getNewsList and getBannerList
    // run, so their first results have observers ready.
    override fun initData() {
        locationRxPermissions()
        buildMenus()
        homeViewModel.mHomeNewsList.observe(this, Observer {
            mHomeDataList.clear()
            // The title string always sits at index 0, which is why onLoadMore subtracts one from
            // the list size.
            mHomeDataList.add("健康资讯")
            mHomeDataList.addAll(it)
            Log.d(TAG, "initData: ${it.size}")
            mHomeAdapter.notifyDataSetChanged()
            rvHomeList.showContent()

        })
        homeViewModel.homeBannerList.observe(this, Observer {
            mHomeBannerList.clear()
            mHomeBannerList.addAll(it)
            Log.d(TAG, "initData: ${mHomeBannerList.toString()}")
            mHomeBannerAdapter?.notifyDataSetChanged()
        })
        homeViewModel.isMoreList.observe(this, Observer {
            rvHomeList.setMoreEnable(it)
        })
        homeViewModel.loadLive.observe(this, Observer {
            // Only a true value shows the content; false or null leave the list's state unchanged.
            if (it == true) rvHomeList.showContent()
        })

        homeViewModel.getLocationLiveData().observe(this, Observer {
            // A null location is ignored; a location with a null address shows the fixed default
            // city text instead.
            it?.let {
                mHomeHeaderView.findViewById<TextView>(R.id.tvHomeLocation).text = it.address ?: "重庆市"
            }
        })

        homeViewModel.getNewsList()
        homeViewModel.getBannerList()
    }

    // Takes the emitted Boolean as the grant result: true starts the address lookup, while false
    // and an error both show the same explanatory dialog with no title.
    private fun locationRxPermissions() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .subscribe(Consumer<Boolean?> { aBoolean ->
                if (aBoolean!!) {
                    homeViewModel.getLocationAddress()
                } else {
                    DialogManager.showDialog(
                        requireActivity(),
                        null,
                        "请授权获取定位权限，为了更好的为您提供服务。"
                    )
                }
            }, Consumer<Throwable?> {
                DialogManager.showDialog(requireActivity(), null, "请授权获取定位权限，为了更好的为您提供服务。")
            })
    }

    // Reloads the first page of news with no offset and the banners again; the observers then
    // clear and refill both lists.
    override fun onRefresh() {
        pageIndex = 1;
        homeViewModel.getNewsList()
        homeViewModel.getBannerList()
    }

    override fun onLoadMore() {
        try {
            // The list holds one title string before the news items, so this passes the news count,
            // the 0-based row the next page starts at; title plus 20 news gives size 21 and passes
            // 20. Any exception from the call is caught and dropped, leaving the load-more state
            // as it was.
            homeViewModel.getNewsList(mHomeDataList.size - 1)
        } catch (e: Exception) {

        }
    }

    companion object {
        private const val TAG = "HomeFragment"
    }

    // Draws a thin line under each visible row, inset by mMargin from both side paddings and
    // lineHeight tall, with defaults of 15 dp and 1 pixel.
    class DividerItemDecoration(private val mMargin: Int = dp(15), private val lineHeight: Int = 1) :
        RecyclerView.ItemDecoration() {
        /**
         * Loaded once per decoration from the application context, so the decoration needs no
         * Activity.
         */
        private val line = ContextCompat.getDrawable(App.instance, R.drawable.shape_line)


        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // With a parent 1080 wide, no padding and a 45-pixel margin, right is 1035 and left
            // below is 45, giving a 990-pixel line.
            val right = parent.width - parent.paddingRight - mMargin
            val childCount = parent.childCount

            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i)
                val params = childAt.layoutParams as RecyclerView.LayoutParams

                // The line starts at the child's bottom plus its bottom margin, inside the gap
                // that getItemOffsets reserves below the row.
                val top = childAt.bottom + params.bottomMargin
                val bottom = top + lineHeight
                val left = parent.paddingLeft + mMargin
                line!!.setBounds(left, top, right, bottom)
                line.draw(c)
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val params = view.layoutParams as RecyclerView.LayoutParams
            // Adapter position 0 gets no extra bottom offset; every later row gets lineHeight of
            // space below it for the divider.
            if (params.viewLayoutPosition > 0) {
                outRect.set(0, 0, 0, lineHeight)
            }
        }

    }
}
