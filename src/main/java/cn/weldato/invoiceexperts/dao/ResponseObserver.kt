/*
 * A base subscriber that unwraps CommonRsp replies and routes them by code. Success codes go to
 * the subclass's onSuccess. Other codes can clear or change stored login state, open screens or
 * show messages. Creating the subscriber shows the view model's loading state, and onFinish hides
 * it again after success, an error or completion.
 */
package cn.weldato.invoiceexperts.dao

import android.content.Context
import android.content.Intent
import cn.ixmevan.basiclib.event.LoginStateEvent
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.MainActivity
import cn.weldato.invoiceexperts.component.activity.VerifyFailActivity
import cn.weldato.invoiceexperts.dao.bean.rsp.CommonRsp
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoices
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import io.reactivex.subscribers.DisposableSubscriber
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.toast

/**
 * Both the view model and the context are optional. Messages and navigation fall back to mContext
 * only when mVm is null, and nothing is shown when both are null.
 */
abstract class ResponseObserver<T>(private var mVm: BaseAndroidViewModel? = null,private var mContext :Context? = null) : DisposableSubscriber<Any>() {

    init {
        mVm?.showLoadingState()
    }

    abstract fun onSuccess(data :T?)

    override fun onNext(o: Any) {
        // The cast only checks CommonRsp itself, because T is erased at runtime; a wrong data type
        // shows up only where onSuccess uses it.
        handleResponse(o as CommonRsp<T>)
    }

    open fun handleResponse(t: CommonRsp<T>){
        try {
            // codes 0, 40015 and 40014 are passed on to onSuccess
            if(t.code == 0 ||t.code == 40015 ||t.code == 40014){
                onSuccess(t.data)
                onFinish()
            }else{
                // For a failed reply whose data is an invoice list, this opens VerifyFailActivity
                // with msg, reason and message, and null values become empty strings. The
                // code-specific branch below is skipped.
                if (t.data is RspInvoices.InvocieList){
                    mVm?.startActivityWithData(
                            VerifyFailActivity::class.java,
                            "extra_invoice_message" 	to t.msg,
                            "extra_invoice_message2"	to (t.data.reason ?: ""),
                            "extra_invoice_tip"	to t.data.message.orEmpty())

                }else{
                    when(t.code){
                        // 40004 empties the stored token and posts LoginStateEvent so that
                        // subscribers can react.
                        40004->{
                            SettingsStore.token.value = ""
                            EventBus.getDefault().post(LoginStateEvent())
                        }
                        // 40016 sets vertifyStatus to 1, posts LoginStateEvent, and opens
                        // MainActivity through the view model, or through mContext when there is
                        // no view model.
                        40016->{
                            SettingsStore.vertifyStatus.value = 1
                            EventBus.getDefault().post(LoginStateEvent())
                            mVm?.startActivityWithData(MainActivity::class.java)
                                    ?: mContext?.startActivity(Intent(mContext,MainActivity::class.java))
                        }
                    }
                    // This runs for every non-success code, including 40004 and 40016 after their
                    // handling.
                    mVm?.showError(Throwable(t.msg)) ?: mContext?.let { it.toast(t.msg) }
                }


            }
        }catch (e:Exception){
            // An exception from onSuccess or the routing above ends in onError, which shows the
            // generic network error string instead of the exception text.
            onError(e)
        }

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        mVm?.showError(Throwable( mVm?.getViewModelString(R.string.error_internet_error).orEmpty()))
        onFinish()
    }

    /**
     * After a successful onNext, onFinish runs again here, so overrides of onFinish must tolerate
     * being called twice.
     */
    override fun onComplete() {
        onFinish()
    }

    open fun onFinish(){
        mVm?.hideLoading()
    }
}
