/*
 * Injects Dagger dependencies before super.onAttach, so subclasses' @Inject fields such as the
 * view model are set before the base attach logic runs.
 */
package cn.weldato.invoiceexperts.component.fragment.base

import android.content.Context
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import dagger.android.support.AndroidSupportInjection

abstract class BaseFragment<T: BaseAndroidViewModel> : BaseNetFragment<T>() {

  override fun onAttach(context: Context?) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  companion object
}
