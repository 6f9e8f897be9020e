/*
 * dagger.android creates this injector per LimitCountFragment: create(fragment) calls seedInstance
 * with the fragment, then build() makes the subcomponent that injects it.
 */
package cn.weldato.invoiceexperts.injection.fragment

import cn.weldato.invoiceexperts.component.fragment.LimitCountFragment
import cn.weldato.invoiceexperts.di.module.FragmentViewModelModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects LimitCountFragment with view models provided by a FragmentViewModelModule built around
 * that instance.
 */
@Subcomponent(modules = arrayOf(FragmentViewModelModule::class))
interface LimitCountFragmentSubcomponent : AndroidInjector<LimitCountFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LimitCountFragment>() {
        /**
         * FragmentViewModelModule needs the fragment in its constructor, so the module is made
         * here from the seeded instance rather than left for Dagger to create.
         */
        override fun seedInstance(instance: LimitCountFragment) {
            fragmentModule(FragmentViewModelModule(instance))
        }

        abstract fun fragmentModule(fragmentModule: FragmentViewModelModule): Builder
    }
}
