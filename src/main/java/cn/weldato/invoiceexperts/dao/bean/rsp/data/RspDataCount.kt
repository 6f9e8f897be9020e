/*
 * Holds three nullable, mutable integer counts, compared by value as a data class.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp.data

data class RspDataCount(var home_count: Int?, var msg_count: Int?, var news_count: Int?)
