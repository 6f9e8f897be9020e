package cn.weldato.invoiceexperts.dao

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.SharedPreferences
import android.databinding.Observable
import android.databinding.ObservableField
import cn.ixmevan.basiclib.livedata.SafeDataBoolean
import cn.ixmevan.basiclib.livedata.SafeDataInt
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspUserInfo
import com.google.gson.Gson

/**
 * The app's settings and session, kept in SharedPreferences so they outlive the process.
 * App.onCreate calls init(context); from then on every value is written as soon as it is set.
 */
object SettingsStore {

    /**
     * The open id the server hands out at login or bind, sent back as the credential by ReqToken.
     * Empty means logged out.
     */
    val openId = SafeDataString()

    /** The session as the login-gated screens read it. */
    val token: SafeDataString get() = openId
    val accessToken: SafeDataString get() = openId
    val tip: SafeDataString get() = openId
    val loginTip: SafeDataString get() = openId

    /**
     * The app version in use, 1 or 2: the server's version_func at login, then the user's choice;
     * sent back as version_func by ReqToken.
     */
    val version = SafeDataInt(1)
    val versionFunc: SafeDataInt get() = version
    val versionType: SafeDataInt get() = version
    val countData: SafeDataInt get() = version

    val vertifyStatus = SafeDataInt()
    val role = SafeDataInt()
    val firstLaunch = SafeDataBoolean(true)
    val userInfo = ObservableField<RspUserInfo>()

    private val gson = Gson()

    fun init(context: Context) {
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        keep(prefs, "version", version)
        keep(prefs, "vertify_status", vertifyStatus)
        keep(prefs, "role", role)
        openId.value = prefs.getString("open_id", openId.getStringValue())
        openId.observeForever(Observer { prefs.edit().putString("open_id", it).apply() })
        firstLaunch.value = prefs.getBoolean("first_launch", firstLaunch.getBooleanValue())
        firstLaunch.observeForever(Observer { prefs.edit().putBoolean("first_launch", it ?: false).apply() })
        userInfo.set(gson.fromJson(prefs.getString("user_info", null), RspUserInfo::class.java))
        userInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                prefs.edit().putString("user_info", userInfo.get()?.let { gson.toJson(it) }).apply()
            }
        })
    }

    private fun keep(prefs: SharedPreferences, key: String, data: SafeDataInt) {
        data.value = prefs.getInt(key, data.getIntValue())
        data.observeForever(Observer { prefs.edit().putInt(key, it ?: 0).apply() })
    }
}
