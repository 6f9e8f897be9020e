/*
 * LiveData holding a Char whose reads never yield null, parceled as its int code. The constructor
 * seeds the value, getValue and writeToParcel share the getCharValue fallback, and CREATOR
 * rebuilds an instance from the int.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SafeDataChar(value :Char = 0.toChar()):MutableLiveData<Char>() ,Parcelable, Serializable{

    init {
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():Char{
        return getCharValue()
    }

    fun getCharValue():Char{
        return super.getValue() ?: 0.toChar()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the char code as an int, e.g. 'A' goes out as 65 and toChar in createFromParcel
        // turns 65 back into 'A'.
        dest.writeInt(getCharValue().toInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataChar> = object : Parcelable.Creator<SafeDataChar> {
            override fun createFromParcel(parcel: Parcel): SafeDataChar {
                return SafeDataChar(parcel.readInt().toChar())
            }

            override fun newArray(size: Int): Array<SafeDataChar?> {
                return arrayOfNulls(size)
            }
        }
    }

}
