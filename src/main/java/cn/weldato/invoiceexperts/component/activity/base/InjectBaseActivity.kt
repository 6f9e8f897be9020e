/*
 * Runs Dagger's Android injection on every screen built on this class before any other creation
 * work.
 */
package cn.weldato.invoiceexperts.component.activity.base

import android.os.Bundle
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import dagger.android.AndroidInjection

/**
 * Base Activity that contributes injection.
 *
 */
abstract class InjectBaseActivity<T : BaseAndroidViewModel> : NetWorkActivity<T>() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, so injected fields are set before the superclass's onCreate
        // runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

}
