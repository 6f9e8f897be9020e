/*
 * Static setters that write an activity injector, a fragment injector and a shared data binding
 * component straight into an App instance's fields, so code in this package can fill in the App's
 * dependencies without App exposing setters.
 */
package cn.weldato.invoiceexperts.application;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.weldato.invoiceexperts.databinding.AppDataBindingComponent;
import dagger.android.DispatchingAndroidInjector;

public final class AppInjector {

    public static void setActivityInjector(App app, DispatchingAndroidInjector<Activity> activityInjector) {
        app.activityInjector = activityInjector;
    }

    public static void setFragmentInjector(App app, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        app.fragmentInjector = fragmentInjector;
    }

    public static void setCommonDataBindingComponent(App app, AppDataBindingComponent component){
        app.commonDataBindingComponent = component;
    }
}
