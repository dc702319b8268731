/*
 * Wraps an optional DefaultAction and a multichannel id for Parcel transport, with the action
 * guarded by a presence flag.
 */
package com.app.sefamerve.utils.push

import android.os.Parcel
import android.os.Parcelable

data class Ems(
    val default_action: DefaultAction?,
    val multichannelId: String?
) : Parcelable {
    // A leading int flag tells whether a default action follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DefaultAction.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * Writes must follow the read order: flag, then the action's fields only when the flag is 1,
     * then multichannelId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (default_action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            default_action.writeToParcel(parcel, flags)
        }
        // writeString accepts null, so a missing id round-trips as null.
        parcel.writeString(multichannelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ems> {
        override fun createFromParcel(parcel: Parcel): Ems {
            return Ems(parcel)
        }

        override fun newArray(size: Int): Array<Ems?> {
            return arrayOfNulls(size)
        }
    }
}
