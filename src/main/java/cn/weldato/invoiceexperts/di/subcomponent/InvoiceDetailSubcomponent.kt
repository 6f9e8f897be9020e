/*
 * Dagger subcomponent that injects InvoiceDetailActivity, building its ActivityViewModelModule
 * from the very activity being injected.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.InvoiceDetailActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface InvoiceDetailSubcomponent : AndroidInjector<InvoiceDetailActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<InvoiceDetailActivity>() {

        /**
         * This is called ahead of build(). The module requires the activity, so it must be
         * supplied here or build() fails.
         */
        override fun seedInstance(instance: InvoiceDetailActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
