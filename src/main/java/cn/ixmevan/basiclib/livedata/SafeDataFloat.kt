/*
 * LiveData holding a Float whose reads never yield null, parceled as one float. The constructor
 * stores the initial value, getValue and writeToParcel both use getFloatValue, and CREATOR reads
 * the float back.
 */
package cn.ixmevan.basiclib.livedata

import android.arch.lifecycle.MutableLiveData
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class SafeDataFloat(value :Float = 0.toFloat()):MutableLiveData<Float>() ,Parcelable, Serializable{

    init {
        // LiveData.setValue requires the main thread, so instances must be created there,
        // including through CREATOR.
        super.setValue(value)
    }

    // never null: falls back to the default value
    override fun getValue():Float{
        return getFloatValue()
    }

    fun getFloatValue():Float{
        return super.getValue() ?: 0.toFloat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(getFloatValue())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeDataFloat> = object : Parcelable.Creator<SafeDataFloat> {
            override fun createFromParcel(parcel: Parcel): SafeDataFloat {
                return SafeDataFloat(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<SafeDataFloat?> {
                return arrayOfNulls(size)
            }
        }
    }

}
