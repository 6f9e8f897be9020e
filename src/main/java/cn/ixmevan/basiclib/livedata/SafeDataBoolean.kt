/*
 * LiveData holding a Boolean whose reads never yield null, parceled as a single int. The
 * constructor seeds the value, getValue and writeToParcel both go through getBooleanValue, and
 * CREATOR rebuilds an instance from that int.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SafeDataBoolean(value :Boolean = false):MutableLiveData<Boolean>() ,Parcelable, Serializable{

    init {
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():Boolean{
        return getBooleanValue()
    }

    fun getBooleanValue():Boolean{
        return super.getValue() ?: false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Encodes true as 1 and false as 0; createFromParcel treats only 1 as true, so any other
        // int reads back as false.
        dest.writeInt(if(getBooleanValue())1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataBoolean> = object : Parcelable.Creator<SafeDataBoolean> {
            override fun createFromParcel(parcel: Parcel) = SafeDataBoolean( parcel.readInt() == 1)

            override fun newArray(size: Int): Array<SafeDataBoolean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
