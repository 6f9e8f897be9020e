/*
 * Dagger subcomponent injecting QRCodeScanActivity, whose ActivityViewModelModule is built from
 * the activity being injected.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.QRCodeScanActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface QRCodeScanSubcomponent : AndroidInjector<QRCodeScanActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QRCodeScanActivity>() {

        /**
         * This is called ahead of build(). Dagger cannot instantiate the module itself since it
         * takes the activity, so it is provided here.
         */
        override fun seedInstance(instance: QRCodeScanActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
