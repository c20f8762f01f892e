// Stand-in for Baidu map SDK's com.baidu.mapapi.model.LatLng (not served): a point in degrees.
package com.baidu.mapapi.model

class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
