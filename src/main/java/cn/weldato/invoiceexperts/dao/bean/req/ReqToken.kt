/*
 * Base request class whose open_id and version_func are read from SettingsStore when each instance
 * is built.
 */
package cn.weldato.invoiceexperts.dao.bean.req

import cn.weldato.invoiceexperts.dao.SettingsStore

/**
 * 所有需要Token的请求都继承这个
 */
open class ReqToken {
    var open_id: String = SettingsStore.openId.getStringValue()

    private var version_func: Int = SettingsStore.version.getIntValue()

    companion object
}
