/*
 * LiveData holding a Double whose reads never yield null, parceled as one double. Construction
 * seeds the value, reads go through getDoubleValue, and the Parcelable pair writes and reads that
 * double in matching order.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SafeDataDouble(value :Double = 0.toDouble()):MutableLiveData<Double>() ,Parcelable, Serializable{

    init {
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():Double{
        return getDoubleValue()
    }

    fun getDoubleValue():Double{
        // Returns 0.0 if the stored value is ever null, so readers and writeToParcel always get a
        // real number.
        return super.getValue() ?: 0.toDouble()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(getDoubleValue())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataDouble> = object : Parcelable.Creator<SafeDataDouble> {
            override fun createFromParcel(parcel: Parcel): SafeDataDouble {
                return SafeDataDouble(parcel.readDouble())
            }

            override fun newArray(size: Int): Array<SafeDataDouble?> {
                return arrayOfNulls(size)
            }
        }
    }

}
