// Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi.search.poi, not served): keyword search in
// a city and nearby search over a small built-in list of places, answered on the main looper. The list is
// small, so every answer is one page.
package com.baidu.mapapi.search.poi

import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class PoiInfo(val name: String, val address: String, val city: String, val area: String, val location: LatLng)

/** allPoi is null when nothing matched. */
class PoiResult(val allPoi: List<PoiInfo>?)

class PoiDetailResult

class PoiDetailSearchResult

class PoiIndoorResult

interface OnGetPoiSearchResultListener {
    fun onGetPoiResult(p0: PoiResult?)
    fun onGetPoiDetailResult(p0: PoiDetailResult?)
    fun onGetPoiDetailResult(p0: PoiDetailSearchResult?)
    fun onGetPoiIndoorResult(p0: PoiIndoorResult?)
}

class PoiCitySearchOption {
    internal var city = ""
    internal var cityLimit = true
    internal var keyword = ""

    fun city(city: String?) = apply { this.city = city ?: "" }
    fun cityLimit(cityLimit: Boolean) = apply { this.cityLimit = cityLimit }
    fun keyword(keyword: String?) = apply { this.keyword = keyword ?: "" }
    /** Every place a result holds comes in full, so scope and page change nothing. */
    fun scope(scope: Int) = this
    fun pageNum(pageNum: Int) = this
}

class PoiNearbySearchOption {
    internal var location: LatLng? = null
    internal var radius = 1000
    internal var keyword = ""

    fun location(location: LatLng?) = apply { this.location = location }
    fun radius(radius: Int) = apply { this.radius = radius }
    fun keyword(keyword: String?) = apply { this.keyword = keyword ?: "" }
    fun pageNum(pageNum: Int) = this
}

class PoiSearch private constructor() {
    private var listener: OnGetPoiSearchResultListener? = null

    companion object {
        fun newInstance() = PoiSearch()

        /**
         * Every search reads only this fixed list of ten places in Chongqing, Beijing and Shanghai
         * rather than Baidu's online data, so a keyword or area outside it finds nothing.
         */
        private val PLACES = listOf(
            PoiInfo("解放碑步行街", "重庆市渝中区民权路", "重庆市", "渝中区", LatLng(29.5575, 106.5772)),
            PoiInfo("洪崖洞", "重庆市渝中区嘉陵江滨江路88号", "重庆市", "渝中区", LatLng(29.5630, 106.5787)),
            PoiInfo("观音桥步行街", "重庆市江北区建新北路", "重庆市", "江北区", LatLng(29.5750, 106.5330)),
            PoiInfo("南坪步行街", "重庆市南岸区南城大道", "重庆市", "南岸区", LatLng(29.5233, 106.5680)),
            PoiInfo("磁器口古镇", "重庆市沙坪坝区磁器口正街", "重庆市", "沙坪坝区", LatLng(29.5817, 106.4483)),
            PoiInfo("三峡广场", "重庆市沙坪坝区小龙坎正街", "重庆市", "沙坪坝区", LatLng(29.5590, 106.4570)),
            PoiInfo("杨家坪步行街", "重庆市九龙坡区杨家坪正街", "重庆市", "九龙坡区", LatLng(29.5050, 106.5120)),
            PoiInfo("王府井大街", "北京市东城区王府井大街", "北京市", "东城区", LatLng(39.9142, 116.4108)),
            PoiInfo("前门大街", "北京市东城区前门大街", "北京市", "东城区", LatLng(39.8958, 116.3980)),
            PoiInfo("南京东路步行街", "上海市黄浦区南京东路", "上海市", "黄浦区", LatLng(31.2366, 121.4800))
        )

        private fun sameCity(a: String, b: String) = a.removeSuffix("市") == b.removeSuffix("市")

        /**
         * A place matches only when the keyword appears whole in its name or address, so an empty
         * keyword finds nothing.
         */
        private fun PoiInfo.matches(keyword: String) =
            keyword.isNotEmpty() && (name.contains(keyword) || address.contains(keyword))

        /** Great-circle distance in metres. */
        private fun distance(a: LatLng, b: LatLng): Double {
            val dLat = Math.toRadians(b.latitude - a.latitude)
            val dLng = Math.toRadians(b.longitude - a.longitude)
            val h = sin(dLat / 2).pow(2) +
                cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLng / 2).pow(2)
            return 2 * 6371000 * asin(sqrt(h))
        }
    }

    fun setOnGetPoiSearchResultListener(listener: OnGetPoiSearchResultListener?) {
        this.listener = listener
    }

    fun searchInCity(option: PoiCitySearchOption): Boolean =
        answer(PLACES.filter { (!option.cityLimit || sameCity(it.city, option.city)) && it.matches(option.keyword) })

    fun searchNearby(option: PoiNearbySearchOption): Boolean {
        val center = option.location ?: return false
        return answer(PLACES.filter { it.matches(option.keyword) && distance(center, it.location) <= option.radius }
            .sortedBy { distance(center, it.location) })
    }

    fun destroy() {
        listener = null
    }

    private fun answer(places: List<PoiInfo>): Boolean {
        val result = PoiResult(places.ifEmpty { null })
        Handler(Looper.getMainLooper()).post { listener?.onGetPoiResult(result) }
        return true
    }
}
