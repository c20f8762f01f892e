/*
 * Carries a chat account's Rong id and token, name, user id and avatar between Android components
 * as a Parcelable. writeToParcel and readFrom must handle the five strings in the same order,
 * because CREATOR rebuilds an instance by reading them back by position.
 */
package com.android.xinyitang.data.chat

import android.os.Parcel
import android.os.Parcelable

class ChatAccount() : Parcelable {
    var rongId: String? = null
    var rongToken: String? = null
    var wechatName: String? = null
    var userId: String? = null
    var headPic: String? = null

    /**
     * Reads the strings in exactly the write order; reordering either side would put values into
     * the wrong fields.
     */
    private fun readFrom(parcel: Parcel) = apply {
        rongId = parcel.readString()
        rongToken = parcel.readString()
        wechatName = parcel.readString()
        userId = parcel.readString()
        headPic = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rongId)
        parcel.writeString(rongToken)
        parcel.writeString(wechatName)
        parcel.writeString(userId)
        parcel.writeString(headPic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatAccount> {
        override fun createFromParcel(parcel: Parcel): ChatAccount {
            return ChatAccount().readFrom(parcel)
        }

        override fun newArray(size: Int): Array<ChatAccount?> {
            return arrayOfNulls(size)
        }
    }
}
