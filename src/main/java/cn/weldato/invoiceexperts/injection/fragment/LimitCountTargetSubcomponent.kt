package cn.weldato.invoiceexperts.injection.fragment

import cn.weldato.invoiceexperts.component.fragment.LimitCountTarget
import cn.weldato.invoiceexperts.di.module.FragmentViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects LimitCountTarget with view models provided by a FragmentViewModelModule built around
 * that instance.
 */
@Subcomponent(modules = arrayOf(FragmentViewModelModule::class))
interface LimitCountTargetSubcomponent : AndroidInjector<LimitCountTarget> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LimitCountTarget>() {
        /**
         * The instance is passed to the module as its Fragment, so view models are scoped to it.
         */
        override fun seedInstance(instance: LimitCountTarget) {
            fragmentModule(FragmentViewModelModule(instance))
        }

        abstract fun fragmentModule(fragmentModule: FragmentViewModelModule): Builder
    }
}
