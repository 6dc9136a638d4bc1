/*
 * Holds an album image's optional color, its height and width, and three image strings, of which
 * image and thumb are required, and makes it Parcelable. writeToParcel writes the six fields in a
 * fixed order and ArtistAlbumImgCreator reads them back in that same order, so the two must always
 * change together.
 */
package com.fennenex.cifraclub.domain.model.artist

import android.os.Parcel
import android.os.Parcelable

data class ArtistAlbumImg(val color: String?,
                          val height: Int,
                          val width: Int,
                          val image: String,
                          val imageHq: String?,
                          val thumb: String) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ArtistAlbumImg> = ArtistAlbumImgCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeInt(height)
        out.writeInt(width)
        out.writeString(image)
        out.writeString(imageHq)
        out.writeString(thumb)
    }

    class ArtistAlbumImgCreator : Parcelable.Creator<ArtistAlbumImg> {
        /**
         * The two !! reads match the non-null image and thumb fields, so a null string at either
         * position throws instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): ArtistAlbumImg
                = ArtistAlbumImg(parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!)

        override fun newArray(size: Int): Array<ArtistAlbumImg?> = arrayOfNulls(size)
    }
}
