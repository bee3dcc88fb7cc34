package com.bradefen.o4o4

import android.os.Parcel
import android.os.Parcelable

import com.bradefen.o4o4.utils.EPushTypes

/**
 * What a push hands to the screen it opens: its type and the post to show.
 */
class PushExtraData(val type: EPushTypes, val postId: String?) : Parcelable {

    constructor(parcel: Parcel) : this(EPushTypes.valueOf(parcel.readString()!!), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(postId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PushExtraData> {
        override fun createFromParcel(parcel: Parcel) = PushExtraData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PushExtraData>(size)
    }
}
