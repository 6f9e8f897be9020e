/*
 * Retrofit interface for the server's API. Each method maps to a path relative to the client's
 * base URL and returns an RxJava Observable of a CommonRsp whose data type varies per call. POST
 * calls send their request object as the body, while the two GET calls, invoice types and the
 * update check, send no body. Methods whose only parameter defaults to ReqToken() can be called
 * with no argument, and a new ReqToken is then built for each call.
 */
package cn.weldato.invoiceexperts.dao

import cn.weldato.invoiceexperts.dao.bean.req.ReqBindPhone
import cn.weldato.invoiceexperts.dao.bean.req.ReqCompanyInfoEdit
import cn.weldato.invoiceexperts.dao.bean.req.ReqGetVerifyCode
import cn.weldato.invoiceexperts.dao.bean.req.ReqInvoices
import cn.weldato.invoiceexperts.dao.bean.req.ReqLogin
import cn.weldato.invoiceexperts.dao.bean.req.ReqNews
import cn.weldato.invoiceexperts.dao.bean.req.ReqNewsStatus
import cn.weldato.invoiceexperts.dao.bean.req.ReqOrderInfo
import cn.weldato.invoiceexperts.dao.bean.req.ReqPay
import cn.weldato.invoiceexperts.dao.bean.req.ReqResetPassword
import cn.weldato.invoiceexperts.dao.bean.req.ReqSaveOrDeleteInvoice
import cn.weldato.invoiceexperts.dao.bean.req.ReqSelectorJob
import cn.weldato.invoiceexperts.dao.bean.req.ReqToken
import cn.weldato.invoiceexperts.dao.bean.req.ReqVerifyCode
import cn.weldato.invoiceexperts.dao.bean.req.ReqVerifyInvoices
import cn.weldato.invoiceexperts.dao.bean.rsp.CommonRsp
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspCheckUpdate
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataLimitDetail
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataLogin
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataMessage
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataNews
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataVerifyId
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoiceType
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoices
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspOrderInfo
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspPay
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspUserInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The server's endpoints. Calls without arguments still send the session (open_id) in a bare
 * ReqToken body, built when the call is made.
 */
interface ApiService {

    /**
     * Answers with RspDataLogin, the same data type that bindPhone returns.
     */
    @POST("user/login")
    fun login(@Body req: ReqLogin): Observable<CommonRsp<RspDataLogin>>

    /** log out */
    @POST("user/logout")
    fun logout(@Body req: ReqToken = ReqToken()): Observable<CommonRsp<Any>>

    /**
     * When the argument is omitted, Kotlin's generated default helper builds the ReqToken, so
     * Retrofit's proxy always receives an explicit body.
     */
    @POST("user/info")
    fun getUserInfo(@Body req: ReqToken = ReqToken()): Observable<CommonRsp<RspUserInfo>>

    /**
     * Requests a code; the data is typed Any, so nothing specific is decoded.
     */
    @POST("user/code")
    fun getVerifyCode(@Body req: ReqGetVerifyCode): Observable<CommonRsp<Any>>

    /**
     * A check answers with RspDataVerifyId.
     */
    @POST("user/code/check")
    fun checkVerifyCode(@Body req: ReqVerifyCode): Observable<CommonRsp<RspDataVerifyId>>

    @POST("user/password")
    fun resetPassword(@Body req: ReqResetPassword): Observable<CommonRsp<Any>>

    @POST("user/phone")
    fun bindPhone(@Body req: ReqBindPhone): Observable<CommonRsp<RspDataLogin>>

    /**
     * With Any as the data type, the payload reaches callers untyped.
     */
    @POST("user/job")
    fun getSelectorJob(@Body req: ReqSelectorJob): Observable<CommonRsp<Any>>

    @POST("user/company")
    fun editCompanyInfo(@Body req: ReqCompanyInfoEdit): Observable<CommonRsp<Any>>

    /**
     * Answers with RspInvoices.InvocieList rather than the whole RspInvoices that invoices
     * returns.
     */
    @POST("invoice/verify")
    fun verifyInvoices(@Body req: ReqVerifyInvoices): Observable<CommonRsp<RspInvoices.InvocieList>>

    @POST("invoice/save")
    fun saveOrDeleteInvoice(@Body req: ReqSaveOrDeleteInvoice): Observable<CommonRsp<Any>>

    @POST("invoice/list")
    fun invoices(@Body req: ReqInvoices): Observable<CommonRsp<RspInvoices>>

    /**
     * A GET with no parameters, so it sends no body and no ReqToken; the data is an array of
     * RspInvoiceType.
     */
    @GET("invoice/types")
    fun getInvoiceTypes(): Observable<CommonRsp<Array<RspInvoiceType>>>

    /**
     * getLimit and getLimitDetail take the same default ReqToken but differ in path and data type.
     */
    @POST("quota")
    fun getLimit(@Body req: ReqToken = ReqToken()): Observable<CommonRsp<Any>>

    @POST("quota/detail")
    fun getLimitDetail(@Body req: ReqToken = ReqToken()): Observable<CommonRsp<RspDataLimitDetail>>

    @POST("order/pay")
    fun pay(@Body req: ReqPay): Observable<CommonRsp<RspPay>>

    @POST("order/list")
    fun getOrderInfo(@Body req: ReqOrderInfo): Observable<CommonRsp<RspOrderInfo>>

    @POST("news/list")
    fun getNews(@Body req: ReqNews): Observable<CommonRsp<RspDataNews>>

    @POST("news/read")
    fun newsStatus(@Body req: ReqNewsStatus): Observable<CommonRsp<Any>>

    /**
     * The data is a List, decoded as RspDataMessage elements.
     */
    @POST("message/list")
    fun getMessages(@Body req: ReqToken = ReqToken()): Observable<CommonRsp<List<RspDataMessage>>>

    /**
     * Like getInvoiceTypes, a GET with no body; the data is RspCheckUpdate.
     */
    @GET("app/update")
    fun checkUpdate(): Observable<CommonRsp<RspCheckUpdate>>
}
