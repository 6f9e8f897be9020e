/*
 * Gathers the screen injectors into the parent graph. The annotation declares twenty-six
 * subcomponents, twenty-two for activities and four for fragments, and includes ServiceModule. The
 * class itself has no members, and Dagger reads only the annotation at compile time. The
 * subcomponents shown here each build their view model module from the instance being injected.
 * The ServiceModule bindings and those per-screen view model providers therefore meet in one child
 * graph.
 */
package cn.weldato.invoiceexperts.di.module

import cn.weldato.invoiceexperts.di.subcomponent.AboutSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.AddLimitSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.BindPhoneSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.CompanyCardSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.ForgetPasswordSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.GuideSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.InvoiceDetailSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.LimitCountSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.LimitDetailSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.LoginSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.MainSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.ManualRecognitionSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.MessageSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.OrderInfoSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.PayResultSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.PersonalInfoSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.QRCodeScanSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.SplashSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.SubscribeSubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.VerifyFailActivitySubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.VerifyPhoneActivitySubcomponent
import cn.weldato.invoiceexperts.di.subcomponent.WebViewActivitySubcomponent
import cn.weldato.invoiceexperts.injection.fragment.HomeFragmentSubcomponent
import cn.weldato.invoiceexperts.injection.fragment.InvoicesFragmentSubcomponent
import cn.weldato.invoiceexperts.injection.fragment.LimitCountFragmentSubcomponent
import cn.weldato.invoiceexperts.injection.fragment.PersonalFragmentSubcomponent
import dagger.Module

/**
 * Listing a subcomponent here lets the parent component bind its Builder, which is how each
 * activity or fragment injector is created. A screen missing from this list cannot get its builder
 * from the graph. ServiceModule is included so its bindings are visible to the parent and,
 * through it, to every listed subcomponent.
 */
@Module(includes = arrayOf(ServiceModule::class),

        subcomponents = arrayOf(
                SplashSubcomponent::class,
                MainSubcomponent::class,
                MessageSubcomponent::class,
                CompanyCardSubcomponent::class,
                AboutSubcomponent::class,
                SubscribeSubcomponent::class,
                LimitDetailSubcomponent::class,
                LimitCountSubcomponent::class,
                QRCodeScanSubcomponent::class,
                LoginSubcomponent::class,
                VerifyPhoneActivitySubcomponent::class,
                BindPhoneSubcomponent::class,
                ForgetPasswordSubcomponent::class,
                PersonalInfoSubcomponent::class,
                InvoiceDetailSubcomponent::class,
                WebViewActivitySubcomponent::class,
                VerifyFailActivitySubcomponent::class,
                GuideSubcomponent::class,
                ManualRecognitionSubcomponent::class,
                OrderInfoSubcomponent::class,
                AddLimitSubcomponent::class,
                PayResultSubcomponent::class,
                HomeFragmentSubcomponent::class,
                InvoicesFragmentSubcomponent::class,
                LimitCountFragmentSubcomponent::class,
                PersonalFragmentSubcomponent::class)

)
/**
 * Adding a screen means appending its subcomponent to the array above and importing it. Fragment
 * injectors come from the injection.fragment package and activity injectors from di.subcomponent,
 * so the import path differs by kind. The order of the array carries no meaning. The children see
 * ServiceModule through the parent, so a child module must not provide a type ServiceModule
 * already binds, or Dagger reports a duplicate binding when compiling.
 */
class SubcomponentsModule
