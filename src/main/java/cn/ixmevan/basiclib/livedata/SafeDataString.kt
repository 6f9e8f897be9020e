/*
 * LiveData holding a String whose reads never yield null, parceled as one string. The constructor
 * seeds the value, and getValue and writeToParcel both go through the open getStringValue, so a
 * subclass that overrides it changes what readers and parcels see.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

open class SafeDataString(value :String = ""):MutableLiveData<String>() ,Parcelable, Serializable{

    init {
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():String{
        return getStringValue()
    }

    /**
     * Returns the stored string, or an empty string while the stored value is null.
     */
    open fun getStringValue():String{
        val value = super.getValue()
        if(null!= value){
            return value
        }

        return ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(getStringValue())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataString> = object : Parcelable.Creator<SafeDataString> {
            override fun createFromParcel(parcel: Parcel) : SafeDataString{
                return SafeDataString(parcel.readString())
            }

            override fun newArray(size: Int): Array<SafeDataString?> {
                return arrayOfNulls(size)
            }
        }
    }

}
