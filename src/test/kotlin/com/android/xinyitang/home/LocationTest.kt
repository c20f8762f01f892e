/*
 * Tests the home tab's address and the location and city screens, with a Robolectric shadow of
 * Geocoder that answers reverse geocoding with an Address the test sets. standAtJiefangbei enables
 * GPS, supplies a last known fix and sets that Address, which the home label then shows with its
 * locality, subLocality and thoroughfare joined. The tests then pick a place from nearby results,
 * search results, a hot city or the city list's search, and check that each choice comes back to
 * the screen that opened the picker.
 */
package com.android.xinyitang.home

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ui.location.CityListActivity
import com.android.xinyitang.ui.location.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder: these machines have none, so it answers with the place a test sets. */
@Implements(Geocoder::class)
class PlaceGeocoder {
    companion object {
        /**
         * Kept in the companion, so the test and each shadow instance read the same value; while
         * null the shadow returns an empty list.
         */
        var place: Address? = null

        @JvmStatic
        @Implementation
        fun isPresent() = true
    }

    /**
     * Ignores the coordinates and maxResults and returns the set place, or nothing.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(place)
}

/**
 * Installs the geocoder shadow for this class's tests only.
 */
@Config(shadows = [PlaceGeocoder::class])
class LocationTest : HomeAppTest() {

    /** The device stands at 解放碑, 重庆. */
    private fun standAtJiefangbei() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location and the GPS provider are switched on before the fix is set, so the app can read
        // it.
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.5575
            longitude = 106.5772
            // The fix carries the current time.
            time = System.currentTimeMillis()
        })
        // The home label joins these three parts: 重庆市 + 渝中区 + 民权路 gives 重庆市渝中区民权路, as the test
        // checks.
        PlaceGeocoder.place = Address(Locale.CHINA).apply {
            locality = "重庆市"
            subLocality = "渝中区"
            thoroughfare = "民权路"
        }
    }

    /**
     * Keeps texts at even indexes 0, 2, 4…; with two texts per row, only each row's first one is
     * compared.
     */
    private fun rows(location: LocationActivity) =
        shown(location.findViewById(R.id.rvLocationSearchList)).filterIndexed { i, _ -> i % 2 == 0 }

    @Test
    fun homeShowsTheCurrentPlaceAndAPlacePickedNearbyOrBySearchReplacesIt() {
        standAtJiefangbei()
        val main = openMain()
        val label = main.findViewById<TextView>(R.id.tvHomeLocation)
        waitUntil("the located address") { label.text == "重庆市渝中区民权路" }

        label.performClick()
        val location = follow(main) as LocationActivity
        // Near the stubbed position one street is listed, and the current city is 重庆市.
        waitUntil("the streets nearby") { rows(location) == listOf("渝中区解放碑步行街") }
        assertEquals("重庆市", location.findViewById<TextView>(R.id.tvLocation).text)

        location.type(R.id.edLocationSearch, "步行街")
        // Searching 步行街 yields four rows.
        waitUntil("the search") { rows(location).size == 4 }
        assertTrue("江北区观音桥步行街" in rows(location))
        tap(location.findViewById(R.id.rvLocationSearchList), "江北区观音桥步行街")
        // Picking a row closes the location screen at once.
        assertTrue(location.isFinishing)
        // The home label then shows the picked place's address, which differs from the row's name.
        waitUntil("the chosen place on the home tab") { label.text == "重庆市江北区建新北路" }
    }

    @Test
    fun aHotCityChosenInTheCityListMovesTheSearchThere() {
        // Opened directly, not from the home tab.
        val location = launch(LocationActivity::class.java)
        location.type(R.id.edLocationSearch, "步行街")
        location.click(R.id.tvLocation)
        val cities = follow(location) as CityListActivity
        val grid = cities.findViewById<View>(R.id.rvCityList)
        waitUntil("the cities") { "热门城市" in shown(grid) }
        // The city list opens with the location screen's current city.
        assertEquals(location.findViewById<TextView>(R.id.tvLocation).text, cities.findViewById<TextView>(R.id.tvCurrentCity).text)
        // The first 14 texts are the 热门城市 header, twelve hot cities, then the letter A starting
        // the full list.
        assertEquals(listOf("热门城市", "上海", "北京", "广州", "武汉", "天津", "西安", "深圳", "南京", "杭州", "成都", "重庆", "郑州", "A"),
            shown(grid).take(14))

        tap(grid, "上海")
        assertTrue(cities.isFinishing)
        waitUntil("the city") { location.findViewById<TextView>(R.id.tvLocation).text == "上海市" }
        // Choosing 上海 closes the list, sets 上海市, and reruns the 步行街 search typed earlier, now in
        // that city.
        waitUntil("the search there") { rows(location) == listOf("黄浦区南京东路步行街") }
    }

    @Test
    fun citiesAreSortedWithinTheirLetterAndFoundByNameOrSpelling() {
        val location = launch(LocationActivity::class.java)
        location.click(R.id.tvLocation)
        val cities = follow(location) as CityListActivity
        val grid = cities.findViewById<View>(R.id.rvCityList)
        waitUntil("the cities") { "B" in shown(grid) }
        // city.json lists 包头 (baotou) before 保定 (baoding)
        val shownCities = shown(grid)
        // Within B the list follows spelling, baoding before baotou before beijing, not the file's
        // order.
        assertEquals(listOf("B", "保定市", "包头市", "北京市", "C"), shownCities.subList(shownCities.indexOf("B"), shownCities.indexOf("C") + 1))

        val search = cities.findViewById<View>(R.id.searchCityList)
        cities.type(R.id.etCitySearch, "bei")
        // The spelling bei matches only 北京市.
        waitUntil("the spelling search") { shown(search) == listOf("北京市") }
        cities.type(R.id.etCitySearch, "京")
        // The character 京 matches both cities by name.
        waitUntil("the name search") { shown(search) == listOf("北京市", "南京市") }
        cities.type(R.id.etCitySearch, "")
        // Clearing the text hides the search list.
        assertEquals(View.GONE, search.visibility)
        cities.type(R.id.etCitySearch, "京")
        waitUntil("the name search") { shown(search).size == 2 }
        // Picking a search result also closes the list and sets that city on the location screen.
        tap(search, "南京市")
        assertTrue(cities.isFinishing)
        waitUntil("the city") { location.findViewById<TextView>(R.id.tvLocation).text == "南京市" }
    }
}
