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
    /**
     * versionFunc and versionType are the same object as version, so a write through either is
     * stored under "version".
     */
    val versionFunc: SafeDataInt get() = version
    val versionType: SafeDataInt get() = version
    val countData: SafeDataInt get() = version

    /**
     * Stored under "vertify_status"; a value never stored reads as 0.
     */
    val vertifyStatus = SafeDataInt()
    val role = SafeDataInt()
    val firstLaunch = SafeDataBoolean(true)
    val userInfo = ObservableField<RspUserInfo>()

    private val gson = Gson()

    /**
     * Null until init finishes. The observers write only while it is set, so values changed before
     * init stay in memory.
     */
    private var prefs: SharedPreferences? = null

    init {
        keep("version", version)
        keep("vertify_status", vertifyStatus)
        keep("role", role)
        // Writing null with putString removes the "open_id" entry.
        openId.observeForever(Observer { prefs?.edit()?.putString("open_id", it)?.apply() })
        // A null is stored as false, while a value that was never stored reads as true.
        firstLaunch.observeForever(Observer { prefs?.edit()?.putBoolean("first_launch", it ?: false)?.apply() })
        userInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Clearing userInfo writes null, which removes "user_info"; any other value is
                // stored as Gson JSON.
                prefs?.edit()?.putString("user_info", userInfo.get()?.let { gson.toJson(it) })?.apply()
            }
        })
    }

    /**
     * Loads the stored values; a value never stored gets its default.
     */
    fun init(context: Context) {
        val stored = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // Cleared while loading, so the observers firing on each assignment below do not write the
        // values just read back to storage.
        prefs = null
        version.value = stored.getInt("version", 1)
        vertifyStatus.value = stored.getInt("vertify_status", 0)
        role.value = stored.getInt("role", 0)
        openId.value = stored.getString("open_id", "")
        firstLaunch.value = stored.getBoolean("first_launch", true)
        // With no stored "user_info", Gson receives null and returns null, so userInfo stays
        // empty.
        userInfo.set(gson.fromJson(stored.getString("user_info", null), RspUserInfo::class.java))
        // Set last: from here on every change is persisted.
        prefs = stored
    }

    private fun keep(key: String, data: SafeDataInt) {
        // A null is stored as 0.
        data.observeForever(Observer { prefs?.edit()?.putInt(key, it ?: 0)?.apply() })
    }
}
