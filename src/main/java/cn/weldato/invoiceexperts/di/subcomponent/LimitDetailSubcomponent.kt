/*
 * Dagger subcomponent for LimitDetailActivity; the activity handed to the injector becomes the
 * argument of its ActivityViewModelModule.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.LimitDetailActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface LimitDetailSubcomponent : AndroidInjector<LimitDetailActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LimitDetailActivity>() {

        /**
         * This is called before build(). It wraps the activity in the module, which Dagger has no
         * way to create by itself.
         */
        override fun seedInstance(instance: LimitDetailActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
