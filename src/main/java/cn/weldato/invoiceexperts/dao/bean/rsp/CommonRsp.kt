/*
 * Generic response wrapper; code defaults to -1, msg to empty, data to null.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp

/**
 * 通用基结构
 */
open class CommonRsp<T> {
    val code = -1
    val msg = ""
    val data: T? = null

    companion object
}
