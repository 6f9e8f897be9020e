/*
 * Supplies activity-scoped view models to the activity injectors. Each @Provides method hands its
 * class to createViewModel, which fetches the instance from the ViewModelProviders store of the
 * activity passed to the constructor, registers it for events and gives it the intent extras. A
 * subcomponent builder creates this module in seedInstance with the activity being injected, so
 * every provision reads that same activity. No provider carries a scope, so Dagger calls the
 * provider again on each injection request, while the store still keeps one instance per activity
 * and class.
 */
package cn.weldato.invoiceexperts.di.module

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.viewmodel.activity.AboutActVM
import cn.weldato.invoiceexperts.viewmodel.activity.AddLimitVM
import cn.weldato.invoiceexperts.viewmodel.activity.BindPhoneVM
import cn.weldato.invoiceexperts.viewmodel.activity.CompanyCardActVM
import cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM
import cn.weldato.invoiceexperts.viewmodel.activity.GuideVM
import cn.weldato.invoiceexperts.viewmodel.activity.InvoiceDetailViewModel
import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM
import cn.weldato.invoiceexperts.viewmodel.activity.LimitDetailActVM
import cn.weldato.invoiceexperts.viewmodel.activity.LoginVM
import cn.weldato.invoiceexperts.viewmodel.activity.MainActVM
import cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM
import cn.weldato.invoiceexperts.viewmodel.activity.MessageActVM
import cn.weldato.invoiceexperts.viewmodel.activity.OrderInfoVM
import cn.weldato.invoiceexperts.viewmodel.activity.PayResultVM
import cn.weldato.invoiceexperts.viewmodel.activity.PersonalInfoVM
import cn.weldato.invoiceexperts.viewmodel.activity.QRCodeScanVM
import cn.weldato.invoiceexperts.viewmodel.activity.SplashVM
import cn.weldato.invoiceexperts.viewmodel.activity.SubscribeActVM
import cn.weldato.invoiceexperts.viewmodel.activity.VerifyFailVM
import cn.weldato.invoiceexperts.viewmodel.activity.VerifyPhoneVM
import cn.weldato.invoiceexperts.viewmodel.activity.WebViewVM
import dagger.Module
import dagger.Provides

/**
 * Holds the activity whose store backs all 22 providers below; each provider is the same one-line
 * call, so adding a screen's view model needs only another provider of that shape and its import.
 */
@Module
class ActivityViewModelModule(private var activity: AppCompatActivity) {

    /**
     * Dagger binds by return type, so any subcomponent that installs this module can inject
     * SplashVM, not only the splash screen; the same holds for every provider here.
     */
    @Provides
    fun provideSplashVM(): SplashVM {
        return createViewModel(SplashVM::class.java)
    }

    @Provides
    fun provideMainActVM(): MainActVM {
        return createViewModel(MainActVM::class.java)
    }

    @Provides
    fun provideMessageActVM(): MessageActVM {
        return createViewModel(MessageActVM::class.java)
    }

    @Provides
    fun provideCompanyCardActVM(): CompanyCardActVM {
        return createViewModel(CompanyCardActVM::class.java)
    }

    @Provides
    fun provideAboutActVM(): AboutActVM {
        return createViewModel(AboutActVM::class.java)
    }

    @Provides
    fun provideSubscribeActVM(): SubscribeActVM {
        return createViewModel(SubscribeActVM::class.java)
    }

    @Provides
    fun provideLimitDetailActVM(): LimitDetailActVM {
        return createViewModel(LimitDetailActVM::class.java)
    }

    /**
     * FragmentViewModelModule also provides LimitCountActVM, but from the fragment's store, so a
     * fragment and its host activity injected this way get separate instances.
     */
    @Provides
    fun provideLimitCountActVM(): LimitCountActVM {
        return createViewModel(LimitCountActVM::class.java)
    }

    @Provides
    fun provideQRCodeScanVM(): QRCodeScanVM {
        return createViewModel(QRCodeScanVM::class.java)
    }

    @Provides
    fun provideLoginVM(): LoginVM {
        return createViewModel(LoginVM::class.java)
    }

    @Provides
    fun provideVerifyPhoneVM(): VerifyPhoneVM {
        return createViewModel(VerifyPhoneVM::class.java)
    }

    @Provides
    fun provideBindPhoneVM(): BindPhoneVM {
        return createViewModel(BindPhoneVM::class.java)
    }

    @Provides
    fun provideForgetPasswordVM(): ForgetPasswordVM {
        return createViewModel(ForgetPasswordVM::class.java)
    }

    @Provides
    fun providePersonalInfoVM(): PersonalInfoVM {
        return createViewModel(PersonalInfoVM::class.java)
    }

    /**
     * The method name differs from the returned class; only the return type InvoiceDetailViewModel
     * identifies the binding, so renaming the method changes nothing for injection sites.
     */
    @Provides
    fun provideInvoiceDetailVM(): InvoiceDetailViewModel {
        return createViewModel(InvoiceDetailViewModel::class.java)
    }

    @Provides
    fun provideWebViewVM(): WebViewVM {
        return createViewModel(WebViewVM::class.java)
    }

    @Provides
    fun provideVerifyFailVM(): VerifyFailVM {
        return createViewModel(VerifyFailVM::class.java)
    }

    @Provides
    fun provideGuideVM(): GuideVM {
        return createViewModel(GuideVM::class.java)
    }

    @Provides
    fun provideManualRecognitionVM(): ManualRecognitionVM {
        return createViewModel(ManualRecognitionVM::class.java)
    }

    @Provides
    fun provideOrderInfoVM(): OrderInfoVM {
        return createViewModel(OrderInfoVM::class.java)
    }

    @Provides
    fun provideAddLimitVM(): AddLimitVM {
        return createViewModel(AddLimitVM::class.java)
    }

    @Provides
    fun providePayResultVM(): PayResultVM {
        return createViewModel(PayResultVM::class.java)
    }

    // Obtains the view model scoped to the activity and hands it the intent extras
    private fun <T : BaseAndroidViewModel> createViewModel(c: Class<T>): T {
        // Within one activity, a later request for the same class returns the retained instance,
        // for example after a configuration change recreates the activity, rather than building a
        // new one.
        val vm = ViewModelProviders.of(activity).get(c)
        // Both setup calls run on every provision, even when an existing view model is returned,
        // so registerEventBus and setDataBundle may see the same object more than once.
        vm.registerEventBus()
        // An activity started without extras gets an empty Bundle, so setDataBundle never
        // receives null. For example, a launch with no extras passes a Bundle of size zero.
        vm.setDataBundle(activity.intent.extras ?: Bundle())
        // The returned object belongs to the activity's store, so the framework clears it when the
        // activity finishes for good; Dagger keeps no reference to it.
        return vm
    }
}
