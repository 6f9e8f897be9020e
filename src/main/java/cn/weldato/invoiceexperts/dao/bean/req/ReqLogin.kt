/*
 * Login request data where os_type defaults to 0; unlike the other requests, it does not extend
 * ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqLogin(private var telephone: String,
						 private var password: String,
						 private var token: String,
						 private var os_type : Int = 0)
