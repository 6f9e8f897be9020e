/*
 * Paged request data whose order and date, create-time and fplx filters all default to null.
 * Callers must pass page_num, and page_size defaults to 10; extends ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqInvoices(private var order : Order? = null,
					   private var date_from : String? = null,
					   private var date_to : String? = null,
					   private var create_time_from  : String?  = null,
					   private var create_time_to : String?  = null,
					   private var fplx : String?  = null,
					   private var page_num: Int ,
					   private var page_size : Int = 10) : ReqToken(){

	/**
	 * Pairs a required order name with its required value.
	 */
	data class Order(private var order_name : String,
					 private var order_value : String)
}
