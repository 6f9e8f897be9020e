/*
 * Shows the splash page for a 2000 delay. It then opens the guide on the first launch and the main
 * page otherwise, and closes itself.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import cn.ixmevan.basiclib.tools.DelayUtils
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.component.activity.GuideActivity
import cn.weldato.invoiceexperts.component.activity.MainActivity
import cn.weldato.invoiceexperts.dao.SettingsStore

class SplashVM(app: Application): BaseAndroidViewModel(app) {

    companion object {
    }

    override fun onCreate() {
        super.onCreate()
        DelayUtils.runDelayed(
            {
                if(SettingsStore.firstLaunch.getBooleanValue()){
                    // The flag is cleared before navigating, so the guide opens only on the first
                    // launch that reaches this point.
                    SettingsStore.firstLaunch.setValue(false)
                    startActivityWithData(GuideActivity::class.java)
                }else{
                    startActivityWithData(MainActivity::class.java)
                }
                finish()
            }, 2000
        )
    }
}
