/*
 * Keeps one inflated SpacebetweenTextBinding row per InvoiceTypeItemViewModel, reusing existing
 * rows and only inflating or removing the difference. Each row's binding is stored in its root
 * view's tag, so setViewModels can find it again and rebind it.
 */
package cn.weldato.invoiceexperts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.weldato.invoiceexperts.binding.SpacebetweenTextBinding
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceTypeItemViewModel

/**
 * Shows one bound item view per view model
 */
class TextSpaceBetweenGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    fun setViewModels(tsbViewModels: Array<InvoiceTypeItemViewModel>) {

        // An empty array leaves the existing rows untouched rather than clearing them.
        if (tsbViewModels.isEmpty()) {
            return
        }

        // Surplus rows are trimmed from the end; for example, 5 children and 3 models removes
        // children 3 and 4.
        if (childCount > tsbViewModels.size) {
            val diff = childCount - tsbViewModels.size
            removeViewsInLayout(childCount - diff, diff)
        }

        var i = 0
        for (vm in tsbViewModels) {

            if (getChildAt(i) == null) {
                addItemView(vm)
            }

            (getChildAt(i).tag as? SpacebetweenTextBinding)?.run {
                setVariable(3, vm)
            }

            ++i
        }
    }

    fun addItemView(tsbViewModel: InvoiceTypeItemViewModel) {
        val binding = SpacebetweenTextBinding.inflate(LayoutInflater.from(context))
        binding.setViewModel(tsbViewModel)
        binding.root.tag = binding
        addView(binding.root)
    }
}
