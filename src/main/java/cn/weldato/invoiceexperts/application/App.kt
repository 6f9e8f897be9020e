/*
 * Prepares the process at start. It stores itself for the companion, loads saved settings, sets up
 * the file downloader, runs Dagger injection, and then makes the injected binding component the
 * default. The two dispatching injectors reach dagger.android through the HasActivityInjector and
 * HasSupportFragmentInjector overrides.
 */
package cn.weldato.invoiceexperts.application

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.databinding.AppDataBindingComponent
import cn.weldato.invoiceexperts.di.DaggerAppComponent
import com.liulishuo.filedownloader.FileDownloader
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector

/**
 * Builds the injection graph, which fills the fields below through AppInjector, and installs the
 * data-binding component every layout binds with.
 */
class App : Application(), HasActivityInjector, HasSupportFragmentInjector {

    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    lateinit var commonDataBindingComponent: AppDataBindingComponent

    override fun onCreate() {
        super.onCreate()
        // Set first, so channelName works for anything run by the later steps.
        instance = this
        SettingsStore.init(this)
        FileDownloader.setup(this)
        DaggerAppComponent.builder().setApplication(this).build().inject(this)
        // This must follow inject, which fills the lateinit commonDataBindingComponent; reading it
        // earlier throws.
        DataBindingUtil.setDefaultComponent(commonDataBindingComponent)
    }

    override fun activityInjector() = activityInjector

    override fun supportFragmentInjector() = fragmentInjector

    companion object {
        /**
         * Read before onCreate has run, this lateinit throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        /**
         * The channel the app was distributed through, from the manifest's UMENG_CHANNEL.
         */
        fun channelName(): String = instance.packageManager
                .getApplicationInfo(instance.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("UMENG_CHANNEL") ?: ""
    }
}
