/*
 * LiveData holding a Long whose reads never yield null, parceled as one long. The constructor
 * seeds the value, getValue and writeToParcel both use getLongValue, and CREATOR reads the long
 * back in the same order.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SafeDataLong(value :Long = 0.toLong()):MutableLiveData<Long>() ,Parcelable, Serializable{

    init {
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():Long{
        return getLongValue()
    }

    fun getLongValue():Long{
        return super.getValue() ?: 0.toLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes exactly one long; createFromParcel must read exactly one long so that later
        // fields in the parcel stay aligned.
        dest.writeLong(getLongValue())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataLong> = object : Parcelable.Creator<SafeDataLong> {
            override fun createFromParcel(parcel: Parcel): SafeDataLong {
                return SafeDataLong(parcel.readLong())
            }

            override fun newArray(size: Int): Array<SafeDataLong?> {
                return arrayOfNulls(size)
            }
        }
    }

}
