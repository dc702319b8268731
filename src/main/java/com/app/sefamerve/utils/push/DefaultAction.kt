/*
 * Holds a push action's name, type and Payload and flattens them into a Parcel; the Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.app.sefamerve.utils.push

import android.os.Parcel
import android.os.Parcelable

data class DefaultAction(
    val name: String,
    val payload: Payload,
    val type: String
) : Parcelable {
    /**
     * Reads name, the inline Payload, then type; a null string read here throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Payload.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        payload.writeToParcel(parcel, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DefaultAction> {
        override fun createFromParcel(parcel: Parcel): DefaultAction {
            return DefaultAction(parcel)
        }

        override fun newArray(size: Int): Array<DefaultAction?> {
            return arrayOfNulls(size)
        }
    }
}
