/*
 * Mutable news item with id, title, image and publish time fields.
 */
package com.android.xinyitang.data.home

class HomeNewsBean {
    var aid: String? = null
    var atitle: String? = null
    var coverPic: String? = null
    var publishTime:String? = null
    var thumPic: String? = null

    constructor()
    /**
     * Fills four fields; coverPic is left null by this constructor.
     */
    constructor(newsId: String?, title: String?, time: String?,img:String?) {
        aid = newsId
        atitle = title
        publishTime = time
        thumPic = img
    }




}
