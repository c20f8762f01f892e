/*
 * Shows a searchable, letter-indexed list of cities and reports the one the user picks. readJson
 * builds a mixed list from the city.json asset: a hot-city header, twelve fixed CityHotBean
 * entries, then an upper-case letter header before each group of CityBean entries. loadCityList
 * reads that list twice: once for the grid in rvCityList and once as the source that
 * searchCityEvent filters into a second adapter. Typing in the search box shows that second list
 * and restarts the search, and touching the side index scrolls the grid to the matching header.
 * Tapping a city in either list posts a SelectCityEvent and finishes the activity.
 */
package com.android.xinyitang.ui.location

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.city.CityBean
import com.android.xinyitang.data.city.CityHotBean
import com.android.xinyitang.data.home.LocationBean
import com.android.xinyitang.event.SelectCityEvent
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonSpanSizeLookup
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.home.vm.LocationRepository
import com.android.xinyitang.ui.location.adapter.CityHotItemView
import com.android.xinyitang.ui.location.adapter.CityItemView
import com.android.xinyitang.ui.location.adapter.CityTitleItemView
import com.android.xinyitang.utils.JsonUtil
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.SideIndexBar

import java.util.Locale

import kotlinx.android.synthetic.main.locaion_city_choose_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okio.buffer
import okio.source

/**
 * Registers itself with sideBar in initView, so onIndexChanged below receives every index touch.
 */
class CityListActivity : BaseActivity(), SideIndexBar.OnIndexTouchedChangedListener {
    /**
     * Holds String headers, CityHotBean and CityBean items in display order; it feeds the main
     * grid and is scanned by onIndexChanged to find header positions.
     */
    var mCityList: List<Any> = arrayListOf()
    /**
     * A separate copy built from the same asset, used only as the source that searchCityEvent
     * filters.
     */
    var mBaseCityList: List<Any> = arrayListOf()

    /**
     * Uses the same CITY key that start puts into the intent; until it is replaced, the
     * current-city label shows this default.
     */
    @BindKey(CITY)
    private var mCity = "重庆市"

    override fun initView(savedInstanceState: Bundle?) {
        sideBar.setOnIndexChangedListener(this)
        tvCurrentCity.text = mCity

        // Observing with the activity as owner ties updates to its lifecycle; null values are
        // ignored, so the located-city label keeps its previous text.
        LocationRepository.get().getLocationLive().observe(this, Observer<LocationBean> {
            if (it != null) {
                tvLocationCity.text = it.city
            }
        })
        etCitySearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty box hides the result list but leaves the last results in
                // searchCityAdapter.
                if (etCitySearch.text.toString().isNotEmpty()) {
                    searchCityList.visible()
                    searchCityEvent()
                } else {
                    searchCityList.gone()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private var searchJob: Job? = null

    private fun searchCityEvent() {
        val searchkey = etCitySearch.text.toString()
        // Only the latest keystroke's search should update the list. The Main update is launched
        // as a child of searchJob, so cancelling the job also drops a result that has not yet been
        // posted.
        searchJob?.cancel()
        searchJob = GlobalScope.launch(Dispatchers.IO) {
            val searchCityList = ArrayList<Any>()
            mBaseCityList.filter {
                // Only CityBean items can match, so headers and hot cities never appear in
                // results. For example, "chong" matches a city whose spell is "chongqing" by the
                // second test. The match is case-sensitive.
                when (it) {
                    is CityBean -> {
                        when {
                            it.name?.contains(searchkey)!! -> true
                            it.spell!!.contains(searchkey) -> true
                            else -> false
                        }
                    }
                    else -> false
                }
            }.forEach {
                searchCityList.add(it)
            }
            launch(Dispatchers.Main) {
                searchCityAdapter.replaceList(searchCityList)
                searchCityAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        loadCityList()
    }

    /**
     * Registers only CityItemView, since the filter above lets only CityBean items through.
     */
    private var searchCityAdapter = CommonAdapter()
        .register(CityItemView::class)

    private fun loadCityList() {
        // Runs on Main. readJson switches to IO itself, so the views below are set up on the UI
        // thread after both reads finish. Each call builds a new list, so search and grid never
        // share one instance.
        GlobalScope.launch(Dispatchers.Main) {
            mBaseCityList = readJson()
            mCityList = readJson()
            var adapter = CommonAdapter(mCityList)
                .register(CityTitleItemView::class)
                .register(CityHotItemView::class)
                .register(CityItemView::class)
            adapter.setOnItemClickListener(object : OnRecyclerItemClickListener<Any> {
                override fun onClick(t: Any, position: Int) {
                    // Header strings fall through both branches, so tapping a letter title does
                    // nothing.
                    when (t) {
                        is CityHotBean -> {
                            // Hot city names are stored without the 市 suffix, so it is appended
                            // here. CityBean names are posted as they are, with a null name
                            // becoming an empty string.
                            SelectCityEvent("${t.name}市").post()
                            finish()
                        }
                        is CityBean -> {
                            SelectCityEvent(t.name.orEmpty()).post()
                            finish()
                        }
                    }
                }
            })

            searchCityAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener<Any> {
                override fun onClick(t: Any, position: Int) {
                    when (t) {
                        is CityHotBean -> {
                            SelectCityEvent("${t.name}市").post()
                            finish()
                        }
                        is CityBean -> {
                            SelectCityEvent(t.name.orEmpty()).post()
                            finish()
                        }
                    }
                }
            })

            searchCityList.setAdapter(searchCityAdapter)
            searchCityList.setEmptyView(R.layout.placeholder_empty_view)

            val mLayoutManager = androidx.recyclerview.widget.GridLayoutManager(this@CityListActivity, 3)
            // With three spans, each hot city takes one span and shows three per row, so the
            // twelve make four rows. Headers and CityBean rows take all three spans and fill the
            // width.
            mLayoutManager.spanSizeLookup = object : CommonSpanSizeLookup(adapter, 3) {
                override fun getCommonSpanSize(position: Int, listItem: Any?): Int = when (listItem) {
                    is CityHotBean -> 1
                    else -> 3
                }
            }
            // Hides the keyboard on every scroll-state change, including the start of a drag.
            rvCityList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    hideInput()
                }
            })
            rvCityList.addItemDecoration(ItemDecoration())
            rvCityList.layoutManager = mLayoutManager
            rvCityList.adapter = adapter
        }
    }

    suspend fun readJson(): List<Any> {
        return withContext(Dispatchers.IO) {
            try {
                // Reads the whole asset into memory as one UTF-8 string before parsing.
                val cityJson = assets.open("city.json").source().buffer().readUtf8()
                val tempCityList = ArrayList<Any>()
                var mCities = JsonUtil.fromJsonList(cityJson, CityBean::class.java)
                tempCityList.add("热门城市")
                val hotCity1 = CityHotBean().apply {
                    name = "上海"
                }
                tempCityList.add(hotCity1)
                val hotCity2 = CityHotBean().apply {
                    name = "北京"
                }
                tempCityList.add(hotCity2)

                val hotCity3 = CityHotBean().apply {
                    name = "广州"
                }
                tempCityList.add(hotCity3)

                val hotCity4 = CityHotBean().apply {
                    name = "武汉"
                }
                tempCityList.add(hotCity4)

                val hotCity5 = CityHotBean().apply {
                    name = "天津"
                }
                tempCityList.add(hotCity5)

                val hotCity6 = CityHotBean().apply {
                    name = "西安"
                }
                tempCityList.add(hotCity6)

                val hotCity7 = CityHotBean().apply {
                    name = "深圳"
                }
                tempCityList.add(hotCity7)

                val hotCity8 = CityHotBean().apply {
                    name = "南京"
                }
                tempCityList.add(hotCity8)

                val hotCity9 = CityHotBean().apply {
                    name = "杭州"
                }
                tempCityList.add(hotCity9)

                val hotCity10 = CityHotBean().apply {
                    name = "成都"
                }
                tempCityList.add(hotCity10)

                val hotCity11 = CityHotBean().apply {
                    name = "重庆"
                }
                tempCityList.add(hotCity11)

                val hotCity12 = CityHotBean().apply {
                    name = "郑州"
                }
                tempCityList.add(hotCity12)

                // Sorting first keeps every group in spell order. For example, spells "beijing",
                // "baoding" and "chengdu" give "B", baoding, beijing, "C", chengdu after the
                // hot-city block.
                mCities = mCities.sortedBy { it.spell }
                // One upper-case letter header per initial, followed by the cities starting with it
                mCities.map { it.spell?.first() }.distinct().sortedBy { it }.forEach {
                    // Locale.ROOT makes the result independent of the device locale.
                    // onIndexChanged finds a header only when it equals the side bar's letter
                    // exactly.
                    tempCityList.add(it.toString().toUpperCase(Locale.ROOT))
                    // Filters with the original, un-uppercased initial, so each city lands under
                    // the header built from its own first character.
                    mCities.filter { city ->
                        city.spell?.startsWith(it!!)!!
                    }.forEach { city ->
                        tempCityList.add(city)
                    }
                }
                tempCityList
            } catch (e: Exception) {
                ArrayList<Any>()
            }
        }
    }

    /**
     * Scans mCityList off the main thread for the header string equal to letter and scrolls the
     * grid on Main until that header is visible. If no header matches, nothing scrolls.
     */
    override fun onIndexChanged(letter: String, position: Int) {
        hideInput()
        GlobalScope.launch(Dispatchers.IO) {
            mCityList.forEachIndexed { index, any ->
                when {
                    any is String && any == letter -> {
                        launch(Dispatchers.Main) {
                            rvCityList.scrollToPosition(index)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared key: start writes the extra under it, and mCity is bound to it.
         */
        const val CITY = "city"

        @JvmStatic
        fun start(context: Context, city: String) {
            val intent = Intent(context, CityListActivity::class.java)
            intent.putExtra(CITY, city)
            context.startActivity(intent)
        }
    }

    /**
     * Adds per-column insets to single-span cells only. Full-width headers and city rows keep the
     * zero offsets left by the super call.
     */
    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val layoutPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            // The cast relies on rvCityList using the GridLayoutManager set in loadCityList.
            val layoutManager = parent.layoutManager as androidx.recyclerview.widget.GridLayoutManager
            val spanCount = layoutManager.spanCount
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(layoutPosition)
            var position = 0
            for (i in 0 until layoutPosition) {
                if (layoutManager.spanSizeLookup.getSpanSize(layoutPosition) == 1) {
                    position++
                } else {
                    position = 0
                }
            }

            when {
                // Each of the three cases gives its column its own left and right insets, plus a
                // 15dp gap below every hot-city cell.
                spanSize == 1 -> when (position % spanCount) {
                    0 -> outRect.set(dp(-13), 0, dp(50), dp(15))
                    1 -> outRect.set(dp(15), 0, dp(22), dp(15))
                    2 -> outRect.set(dp(1), 0, dp(36), dp(15))
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.locaion_city_choose_activity
    }

    override fun isTouchHideInput(): Boolean {
        return true
    }
}
