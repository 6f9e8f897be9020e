/*
 * LiveData holding a Short whose reads never yield null, parceled after widening to an int. The
 * constructor seeds the value, getValue and writeToParcel share getShortValue, and CREATOR narrows
 * the int back to a Short.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SafeDataShort(value :Short = 0):MutableLiveData<Short>() ,Parcelable, Serializable{

    init {
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():Short{
        return getShortValue()
    }

    fun getShortValue():Short{
        return super.getValue() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Widening keeps the sign, e.g. -5 goes out as int -5 and toShort in createFromParcel
        // restores -5.
        dest.writeInt(getShortValue().toInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataShort> = object : Parcelable.Creator<SafeDataShort> {
            override fun createFromParcel(parcel: Parcel): SafeDataShort {
                return SafeDataShort(parcel.readInt().toShort())
            }

            override fun newArray(size: Int): Array<SafeDataShort?> {
                return arrayOfNulls(size)
            }
        }
    }

}
