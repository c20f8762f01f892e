/*
 * Lets the user choose an address from place search results. A position from the shared location
 * LiveData starts a nearby search within 1000 m, while typing or choosing a city in
 * CityListActivity, which reports back over RxBus3, starts a keyword search limited to the current
 * city. Every search goes through one lazily created PoiSearch, and its results arrive in
 * onGetPoiResult, which rebuilds the list shown by the adapter. Tapping a row stores that entry in
 * LocationRepository and closes the screen. The PoiSearch is destroyed in onDestroy.
 */
package com.android.xinyitang.ui.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.home.LocationBean
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.SelectCityEvent
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.home.vm.LocationRepository
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch

import io.reactivex.rxjava3.functions.Consumer

class LocationActivity : BaseActivity(), OnGetPoiSearchResultListener {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LocationActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Backing list handed to the adapter, cleared and refilled on each search result.
     */
    private val mLocationList: MutableList<LocationBean> = mutableListOf()
    private val mLocationAddressAdapter = CommonAdapter(mLocationList).register(LocationAddressItemView::class)
    /**
     * Shared location LiveData from LocationRepository, observed in initView.
     */
    private var mLocationLive = LocationRepository.get().getLocationLive()
    /**
     * City used to limit keyword searches until a location fix or a city pick replaces it.
     */
    private var city = "重庆"
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvLocation).setOnClickListener {
            CityListActivity.start(this@LocationActivity, city)
        }


        val edLocationSearch = findViewById<EditText>(R.id.edLocationSearch)
        edLocationSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit searches again with the whole current text, page 1 only, and an
                // emptied box is sent as well.
                mPoiSearch.searchInCity(PoiCitySearchOption().city(city).cityLimit(true).scope(2)
                    .keyword(findViewById<EditText>(R.id.edLocationSearch).text.toString())
                    .pageNum(1))
            }
        })

        findViewById<TextView>(R.id.tvLocationAgain).setOnClickListener {
            // Asks for a new location fix, and the result comes back through the mLocationLive
            // observer.
            LocationRepository.get().getLocation()
        }

        mLocationLive.observe(this) {
            //搜索当前位置下的街道信息
            if (it?.address != null)
                searchLocation(it)
        }

        findViewById<RecyclerView>(R.id.rvLocationSearchList).adapter = mLocationAddressAdapter
        mPoiSearch.setOnGetPoiSearchResultListener(this)
        // Any scroll state change hides the keyboard, including the start of a drag.
        findViewById<RecyclerView>(R.id.rvLocationSearchList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideInput()
            }
        })
        // The chosen entry is written to the repository, so observers of its location LiveData get
        // it after this screen closes.
        mLocationAddressAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener<LocationBean> {
            override fun onClick(t: LocationBean, index: Int) {
                LocationRepository.get().putLocation(t)
                finish()
            }

        })
        // City picks from CityListActivity update the label and rerun the keyword search with the
        // box's current text.
        bindToLifecycle(RxBus3.instance.filter(SelectCityEvent::class.java)).subscribe(Consumer {
            this.city = it.city
            findViewById<TextView>(R.id.tvLocation).text = city
            mPoiSearch.searchInCity(PoiCitySearchOption().city(city).cityLimit(true).scope(2)
                .keyword(findViewById<EditText>(R.id.edLocationSearch).text.toString())
                .pageNum(1))
        }, Consumer {})

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the search object after the base class has finished its teardown.
        mPoiSearch.destroy()
    }

    private fun searchLocation(it: LocationBean) {

        // A location with no city falls back to this default before the label and later keyword
        // searches use it.
        this.city = it.city ?: "重庆市"
        findViewById<TextView>(R.id.tvLocation).text = city
        // Searches within 1000 m of the fix, restricted to entries matching the keyword, first
        // page only.
        mPoiSearch.searchNearby(
            PoiNearbySearchOption().location(LatLng(it.lat, it.lng))
                .radius(1000)
                .keyword("街")
                .pageNum(1)
        )
    }

    /**
     * Created on first access, which is the listener setup in initView.
     */
    private val mPoiSearch: PoiSearch by lazy { PoiSearch.newInstance() }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.location_choose_activity
    }


    /**
     * The list is cleared before the null check, so a result with no places empties the visible
     * list.
     */
    override fun onGetPoiResult(p0: PoiResult?) {
        mLocationList.clear()
        if (p0 != null && p0.allPoi != null) {
            p0.allPoi.forEach {
                mLocationList.add(
                    LocationBean().apply {
                        address = it.address
                        name = it.name
                        city = it.city
                        street = it.area
                        lat = it.location.latitude
                        lng = it.location.longitude
                    })
            }
        }
        mLocationAddressAdapter.notifyDataSetChanged()
    }

    override fun onGetPoiDetailResult(p0: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(p0: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {
    }

    /**
     * 多点击相应屏幕要隐藏输入框，就需要获取此属性
     */
    override fun isTouchHideInput(): Boolean {
        return true
    }

}
