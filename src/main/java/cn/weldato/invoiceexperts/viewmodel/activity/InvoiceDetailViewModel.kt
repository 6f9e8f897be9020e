package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel

class InvoiceDetailViewModel(app: Application) : BaseAndroidViewModel(app) {
    /**
     * Serves as a plain function value, so it can be handed wherever a () -> Unit callback is
     * expected.
     */
    internal class RefreshAction(private val recyclerViewModel: RecyclerViewModel, private val viewModel: InvoiceDetailViewModel) : () -> Unit {
        override fun invoke() {
            onLoaded()
        }

        fun onLoaded() {
            // The refreshing flag is raised before the reload so the indicator shows while the
            // request runs.
            recyclerViewModel.refreshing.set(true)
            viewModel.refresh()
        }
    }

}
