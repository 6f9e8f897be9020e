/*
 * Provides extension helpers that fetch colors, strings, drawables and pixel dimensions from a
 * Context or from a BaseAndroidViewModel, show toasts from view models, and add an Rx Disposable
 * to a CompositeDisposable. The view model helpers always go through getApplication, so they work
 * without any activity.
 */
package cn.weldato.invoiceexperts.ui.helpers

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.toast

fun Context.getContextColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getContextString(@StringRes stringRes: Int): String {
    return getString(stringRes)!!
}

/**
 * The !! throws when ContextCompat returns no drawable, while getViewModelDrawable passes that
 * null on to its caller.
 */
fun Context.getContextDrawable(@DrawableRes drawableRes: Int): Drawable {
    return ContextCompat.getDrawable(this, drawableRes)!!
}

fun BaseAndroidViewModel.getViewModelColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(getApplication(), colorRes)
}

fun BaseAndroidViewModel.getViewModelDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(getApplication(), drawableRes)
}

fun BaseAndroidViewModel.getViewModelDimenPixels(@DimenRes dimenRes: Int): Int {
    // Anko's dimen converts the dimension resource to whole pixels for the current display.
    return getApplication<Application>().dimen(dimenRes)
}

fun BaseAndroidViewModel.showViewModelToastRes(@StringRes stringRes: Int) {
    getApplication<Application>().toast(stringRes)
}

fun BaseAndroidViewModel.showViewModelToast(content: String) {
    getApplication<Application>().toast(content)
}


fun BaseAndroidViewModel.getViewModelString(@StringRes stringRes: Int): String {
    return getApplication<Application>().getString(stringRes)!!
}

/**
 * Lets a subscription be chained with addTo, so that clearing or disposing the composite also
 * disposes it.
 */
fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}
