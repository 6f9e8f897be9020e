/*
 * Dagger subcomponent that injects ForgetPasswordActivity members, with bindings from an
 * ActivityViewModelModule wrapping the activity being injected.
 */
package cn.weldato.invoiceexperts.di.subcomponent

import cn.weldato.invoiceexperts.component.activity.ForgetPasswordActivity
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(ActivityViewModelModule::class)])
interface ForgetPasswordSubcomponent : AndroidInjector<ForgetPasswordActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ForgetPasswordActivity>() {

        /**
         * This is called before build(). It hands the activity to the module, which Dagger cannot
         * instantiate itself because it needs that argument.
         */
        override fun seedInstance(instance: ForgetPasswordActivity) {
            activityModule(ActivityViewModelModule(instance))
        }

        abstract fun activityModule(activityModule: ActivityViewModelModule): Builder

    }

}
