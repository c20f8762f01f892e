/*
 * Tracks whether one item is in the user's collection and switches it on or off through the
 * collection API. getCollectStatus fills the shared newsCollectLive from a status query, but only
 * for a logged-in user. updateCollect reads its b argument as the current state and picks add or
 * delete from it. On success it flips newsCollectLive and posts UpdateCollectList for the collect
 * type. Each updateCollect call returns its own LiveData, which gets true after an add and false
 * after a delete.
 */
package com.android.xinyitang.ui.collect.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.collect.CollectionAddRequest
import com.android.xinyitang.event.UpdateCollectList
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CollectionApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.utils.RxExt

import java.util.concurrent.TimeUnit

class CollectViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Shared by both methods and starts at false, so observers see "not collected" until a query
     * answers, and keep seeing it when the user is not logged in.
     */
    var newsCollectLive: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getCollectStatus(id: String, collectType: Int): MutableLiveData<Boolean> {
        if (Cache.isLogin()) {
            bindToLifecycle(RxExt.response(Http.request(CollectionApi::class.java).queryByTypeId(id, collectType)))
                .subscribe({
                    // A non-null message in the response counts as collected.
                    newsCollectLive.value = it.message != null
                }, {

                })
        }
        return newsCollectLive
    }

    fun updateCollect(
        b: Boolean,
        mNewsId: String,
        collectType: Int = 3
    ): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // b is the current state: false adds the item and true deletes it.
        if (!b) {
            //新闻是3
            val request = CollectionAddRequest()
            request.collectionType = collectType
            // Integer.parseInt throws NumberFormatException when mNewsId is not a whole number.
            request.typeId = Integer.parseInt(mNewsId)
            bindToLifecycle(
                RxExt.showDialog(
                    RxExt.response(
                        Http.request(CollectionApi::class.java).addUserCollection(request)
                            .delay(500, TimeUnit.MILLISECONDS)
                    ), failure
                )
            ).subscribe({
                    // Flips the shared state; with b = false (add) it becomes true.
                    newsCollectLive.value = !b
                    UpdateCollectList(collectType).post()
                    liveData.value = true
                }, {

                })
        } else {
            bindToLifecycle(
                RxExt.showDialog(
                    RxExt.response(
                        Http.request(CollectionApi::class.java).deleteCollect(mNewsId, collectType)
                            .delay(500, TimeUnit.MILLISECONDS)
                    ), failure
                )
            ).subscribe({
                    newsCollectLive.value = !b
                    liveData.value = false
                    UpdateCollectList(collectType).post()
                }, {

                })
        }
        return liveData
    }
}
