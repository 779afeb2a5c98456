package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils

/**
 * A Parcelable that travels as its JSON form; the nested models of ComponentStyleModel and
 * DataListModel use it.
 */
interface JsonParcelable : Parcelable {
    /**
     * The whole object travels as one JSON string, so it must be something Gson can write and read
     * back into its class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonUtils.toJson(this))
    override fun describeContents() = 0
}

class JsonParcelCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = GsonUtils.fromJson(parcel.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
