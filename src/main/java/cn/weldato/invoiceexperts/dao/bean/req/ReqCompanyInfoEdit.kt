/*
 * Request data holding six non-null company fields: name, tax number, address, bank, account
 * number and phone. It extends ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqCompanyInfoEdit(private var company_name : String,
									private var tax_number : String,
									private var address : String,
									private var account_bank  : String,
									private var account_number : String,
									private var company_phone : String) : ReqToken(){

}
