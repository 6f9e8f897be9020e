package cn.weldato.invoiceexperts.di.module

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM
import cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM
import cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM
import cn.weldato.invoiceexperts.viewmodel.fragment.PersonalFrgVM
import dagger.Module
import dagger.Provides

/**
 * Provides view models scoped to one fragment; a new instance of this module is made for each
 * injected fragment.
 */
@Module
class FragmentViewModelModule(private var fragment: Fragment) {

    /**
     * These bindings are unscoped, so every injection point calls createViewModel again.
     */
    @Provides
    fun provideHomeFrgVM(): HomeFrgVM {
        return createViewModel(HomeFrgVM::class.java)
    }

    @Provides
    fun provideInvoicesFrgVM(): InvoicesFrgVM {
        return createViewModel(InvoicesFrgVM::class.java)
    }

    @Provides
    fun providePersonalFrgVM(): PersonalFrgVM {
        return createViewModel(PersonalFrgVM::class.java)
    }

    @Provides
    fun provideLimitCountActVM(): LimitCountActVM {
        return createViewModel(LimitCountActVM::class.java)
    }

    // Obtains the view model scoped to the fragment and hands it the fragment's arguments
    private fun <T : BaseAndroidViewModel> createViewModel(c: Class<T>): T {
        // The provider returns the same instance for the same fragment while it is retained.
        val vm = ViewModelProviders.of(fragment).get(c)
        // registerEventBus and setDataBundle run on every provision, including when an existing
        // view model is returned.
        vm.registerEventBus()
        // A fragment with no arguments gets an empty Bundle, so setDataBundle never receives
        // null.
        vm.setDataBundle(fragment.arguments ?: Bundle())
        return vm
    }
}
