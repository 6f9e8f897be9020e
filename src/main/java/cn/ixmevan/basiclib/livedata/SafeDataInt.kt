/*
 * LiveData holding an Int whose reads never yield null, parceled as one int. Construction seeds
 * the value, getValue and writeToParcel route through getIntValue, and CREATOR restores an
 * instance from the int.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SafeDataInt(value :Int = 0):MutableLiveData<Int>() ,Parcelable, Serializable{

    init {
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():Int{
        return getIntValue()
    }

    fun getIntValue():Int{
        // Falls back to 0 when the stored value is null, so writeToParcel always writes a real
        // int.
        return super.getValue() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(getIntValue())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataInt> = object : Parcelable.Creator<SafeDataInt> {
            override fun createFromParcel(parcel: Parcel): SafeDataInt {
                return SafeDataInt(parcel.readInt())
            }

            override fun newArray(size: Int): Array<SafeDataInt?> {
                return arrayOfNulls(size)
            }
        }
    }

}
