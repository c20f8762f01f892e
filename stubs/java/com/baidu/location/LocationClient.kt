// Stand-in for the Baidu location SDK (com.baidu.location, not served): LocationClient hands on to
// Android's LocationManager for a fix and to its Geocoder for the address, and answers the registered
// listener once on the main looper with a BDLocation.
package com.baidu.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.util.Locale

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation)
}

class LocationClientOption {
    internal var isNeedAddress = false
    internal var isNeedLocationDescribe = false

    fun setIsNeedAddress(isNeed: Boolean) {
        isNeedAddress = isNeed
    }

    /** The platform geocoder has one version, so this changes nothing. */
    fun setNeedNewVersionRgc(isNeed: Boolean) {
    }

    fun setIsNeedLocationDescribe(isNeed: Boolean) {
        isNeedLocationDescribe = isNeed
    }
}

/**
 * Without a fix latitude and longitude are 0 and the address fields are null. The platform geocoder
 * gives no town or administrative code, so those stay null.
 */
class BDLocation(fix: Location?, val address: Address?, describe: Boolean) {
    val latitude = fix?.latitude ?: 0.0
    val longitude = fix?.longitude ?: 0.0
    val city: String? = address?.locality ?: address?.adminArea
    val district: String? = address?.subLocality
    val street: String? = address?.thoroughfare
    val town: String? = null
    val adCode: String? = null
    val locationDescribe: String? = address?.featureName?.takeIf { describe }?.let { "在${it}附近" }

    override fun toString() =
        "BDLocation(latitude=$latitude, longitude=$longitude, city=$city, district=$district, street=$street)"
}

class LocationClient(context: Context?) {
    private val context = context?.applicationContext
    private val manager = this.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val listeners = mutableListOf<BDAbstractLocationListener>()
    private var started = false
    var locOption = LocationClientOption()

    private val updateListener = LocationListener { answer(it) }

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        listeners.add(listener)
    }

    /** Answers from the newest last-known fix, or waits for the next one of an enabled provider. */
    @SuppressLint("MissingPermission")
    fun start() {
        started = true
        try {
            val providers = manager?.getProviders(true) ?: emptyList()
            val last = providers.mapNotNull { manager?.getLastKnownLocation(it) }.maxByOrNull { it.time }
            val provider = providers.firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
            if (last == null && provider != null) {
                manager?.requestSingleUpdate(provider, updateListener, Looper.getMainLooper())
            } else {
                answer(last)
            }
        } catch (e: SecurityException) {
            answer(null)
        }
    }

    fun stop() {
        started = false
        manager?.removeUpdates(updateListener)
    }

    private fun answer(fix: Location?) {
        val option = locOption
        Thread {
            val address = try {
                if (fix != null && option.isNeedAddress && context != null && Geocoder.isPresent())
                    Geocoder(context, Locale.CHINA).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull()
                else null
            } catch (e: Exception) {
                null
            }
            val location = BDLocation(fix, address, option.isNeedLocationDescribe)
            Handler(Looper.getMainLooper()).post {
                if (started) listeners.toList().forEach { it.onReceiveLocation(location) }
            }
        }.start()
    }
}
