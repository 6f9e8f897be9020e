/*
 * Declares the injector for WebViewActivity. Its builder wraps the activity in an
 * ActivityViewModelModule, so injected view models come from that activity's store.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.WebViewActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = arrayOf(ActivityViewModelModule::class))
interface WebViewActivitySubcomponent : AndroidInjector<WebViewActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<WebViewActivity>() {
        override fun seedInstance(instance: WebViewActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        /**
         * Dagger implements this setter. The module needs an activity and cannot be constructed by
         * Dagger, so build() fails unless seedInstance calls it first.
         */
        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder
    }
}
