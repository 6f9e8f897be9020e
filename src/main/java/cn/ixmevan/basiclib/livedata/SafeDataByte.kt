/*
 * LiveData holding a Byte whose reads never yield null, parceled as one byte. The constructor
 * seeds the value through LiveData.setValue, which must run on the main thread; getValue and
 * writeToParcel both go through getByteValue, and CREATOR reads the byte back in the same order.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SafeDataByte(value :Byte = 0):MutableLiveData<Byte>() ,Parcelable, Serializable{

    init {
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():Byte{
        return getByteValue()
    }

    fun getByteValue():Byte{
        return super.getValue() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the value is written; observers are not carried across the parcel.
        dest.writeByte(getByteValue())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataByte> = object : Parcelable.Creator<SafeDataByte> {
            override fun createFromParcel(parcel: Parcel): SafeDataByte {
                return SafeDataByte(parcel.readByte())
            }

            override fun newArray(size: Int): Array<SafeDataByte?> {
                return arrayOfNulls(size)
            }
        }
    }

}
