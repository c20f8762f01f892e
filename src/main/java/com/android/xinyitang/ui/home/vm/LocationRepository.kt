/*
 * Holds the user's location in one shared instance. The last saved LocationBean is read from Hawk
 * under LOCATION and exposed through a single LiveData, which is replaced when a new fix with an
 * address arrives. getLocation makes a one-shot request on the location client and builds a
 * LocationBean from the geocoded result. It stores that bean through putLocation, which writes
 * Hawk and the LiveData together.
 */
package com.android.xinyitang.ui.home.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.App
import com.android.xinyitang.data.home.LocationBean
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.orhanobut.hawk.Hawk

/**
 * Location Repository
 */
class LocationRepository {
    /**
     * Seeded on first access from Hawk. When nothing is saved, it gets a bean holding only a fixed
     * default address, so observers get a value straight away.
     */
    private val mLocationLive: MutableLiveData<LocationBean> by lazy {
        val locationBean = MutableLiveData<LocationBean>()
        var locationData: LocationBean? = Hawk.get<LocationBean>(LOCATION)
        if (locationData == null) {
            locationData = LocationBean()
            locationData.address = "重庆市"
        }
        locationBean.value = locationData
        locationBean
    }

    /**
     * Reads storage on each access, without going through the LiveData.
     */
    val locationData: LocationBean?
        get() {
            return Hawk.get<LocationBean>(LOCATION)
        }

    fun getLocationLive(): MutableLiveData<LocationBean> {
        return mLocationLive
    }


    /**
     * A bean without an address is dropped, so it reaches neither storage nor observers.
     */
    fun putLocation(locationBean: LocationBean) {
        if (locationBean.address != null) {
            Hawk.put(LOCATION, locationBean)
            mLocationLive.value = locationBean
        }
    }

    /**
     * Each call creates a new client and listener. The client stops after its first callback,
     * whether or not the result was kept.
     */
    fun getLocation() {
        val context: Context? = App.getInstance()
        val mLocationClient = LocationClient(context)
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                val district =
                    location.district
                val street =
                    location.street
                val adcode =
                    location.adCode
                val town =
                    location.town
                Log.d(TAG, "onReceiveLocation: $location")
                val locationBean = LocationBean()
                // Only results with both an address and a street are kept. address joins city,
                // district and street without separators.
                if (location.address != null && location.street != null) {
                    locationBean.city = (location.city)
                    locationBean.address = (location.city + district + street)
                    locationBean.district = (district)
                    locationBean.street = (street)
                    locationBean.adcode = (adcode)
                    locationBean.town = (town)
                    locationBean.description = (location.locationDescribe)
                    locationBean.lat = (location.latitude)
                    locationBean.lng = (location.longitude)
                    putLocation(locationBean)
                }
                mLocationClient.stop()
            }
        })
        val option =
            LocationClientOption()
        // These options ask for the address fields and the location description that the listener
        // copies into the bean.
        option.setIsNeedAddress(true)
        option.setNeedNewVersionRgc(true)
        option.setIsNeedLocationDescribe(true)
        mLocationClient.locOption = option
        mLocationClient.start()
    }

    companion object {
        const val LOCATION = "location"
        private const val TAG = "LocationRepository"
        private var instance: LocationRepository? = null
        /**
         * Creates the instance on the first call and returns it afterwards, so all callers share
         * one LiveData.
         */
        fun get(): LocationRepository {
            if (instance == null) {
                instance = LocationRepository()
            }
            return instance!!
        }
    }
}
