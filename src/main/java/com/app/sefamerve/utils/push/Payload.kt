/*
 * Carries a push's five optional strings across Android's Parcel: writeToParcel writes them in a
 * fixed order, the Parcel constructor reads them back in that order, and CREATOR is how the
 * platform finds that constructor.
 */
package com.app.sefamerve.utils.push

import android.os.Parcel
import android.os.Parcelable

/**
 * A push's target: a web page, an outfit, a product, the outfit list or a product list.
 */
data class Payload(
    val webView: String?,
    val combineId: String?,
    val productId: String?,
    val combineList: String?,
    val productList: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order here must match the secondary constructor's reads; swapping two lines makes each
     * field arrive in the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webView)
        parcel.writeString(combineId)
        parcel.writeString(productId)
        parcel.writeString(combineList)
        parcel.writeString(productList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(parcel)
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }
}
