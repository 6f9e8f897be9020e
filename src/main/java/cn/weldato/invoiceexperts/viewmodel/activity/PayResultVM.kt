/*
 * Shows the outcome of a payment. onCreate reads the extra_result flag from the screen's data
 * bundle into paySuccess, with false when it is absent, and then picks resultIcon from that flag.
 * returnToOrderInfo closes this screen and opens the order list.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import cn.ixmevan.basiclib.livedata.SafeDataBoolean
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.OrderInfoActivity
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel

class PayResultVM(app: Application): BaseAndroidViewModel(app) {

    val toolbar = TitleBarViewModel(getApplication(),
            title = getViewModelString(R.string.title_pay_result),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() })

    val paySuccess = SafeDataBoolean(false)
    val resultIcon: MutableLiveData<Drawable> = MutableLiveData()

    override fun onCreate() {
        super.onCreate()
        paySuccess.setValue(mDataBundle.getBoolean("extra_result", false))
        // Set after paySuccess so the icon always matches the stored flag: true selects the first
        // drawable, and false or a missing extra selects the second.
        resultIcon.value = if (paySuccess.getBooleanValue()) getViewModelDrawable(R.mipmap.ico_ed_zfcg)
        else { getViewModelDrawable(R.mipmap.ico_ed_zfsb) }
    }

    fun returnToOrderInfo() {
        finish()
        startActivityWithData(OrderInfoActivity::class.java)
    }

    companion object
}
