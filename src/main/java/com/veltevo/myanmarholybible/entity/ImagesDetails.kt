package com.veltevo.myanmarholybible.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * An image of the images list or of the favourites; Parcelable so a list of them can travel in an
 * Intent.
 */
data class ImagesDetails(
    val id: String?,
    val image_url: String?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them: id first, then image_url. Changing
     * one order without the other swaps the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image_url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImagesDetails> {
        override fun createFromParcel(parcel: Parcel) = ImagesDetails(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ImagesDetails>(size)
    }
}
