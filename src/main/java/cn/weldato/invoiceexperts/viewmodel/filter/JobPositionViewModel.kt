/*
 * Holds a fixed list of job positions that behaves like a radio group, and submits the chosen one
 * to the server. Each item's checked flag has a callback attached. When an item becomes checked,
 * the callback unchecks every other item. When an item is unchecked and that would leave none
 * checked, the callback checks it again. So at most one item stays selected, and once one is
 * chosen, one always is. submit reads that selection, sends its id, and invokes close only after a
 * successful response; failures are handled by the ResponseObserver built from caller.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.content.Context
import android.databinding.Observable
import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.ixmevan.basiclib.viewmodel.BaseContextViewModel
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.bean.req.ReqSelectorJob
import cn.weldato.invoiceexperts.ui.helpers.addTo
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.toast

class JobPositionViewModel(
    context: Context,
    private val caller: BaseAndroidViewModel,
    val close: () -> Unit
) : BaseContextViewModel(context), EmptyViewProvider {

    companion object

    val positions = mutableListOf(
        CheckableItem(name = "企业高管", id = 1),
        CheckableItem(name = "财务人员", id = 2),
        CheckableItem(name = "销售人员", id = 3),
        CheckableItem(name = "采购人员", id = 4),
        CheckableItem(name = "行政人员", id = 5),
        CheckableItem(name = "产品技术", id = 6)
    ).apply {
        this.forEach {
            it.checked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, field: Int) {
                    // Unchecking the others re-enters this callback once for each of them. In that
                    // pass this item is still checked, so the else branch finds a checked item and
                    // re-checks nothing.
                    if (it.checked.get()) {
                        //当前选中此项,则将其他选中项均设为没选中
                        filter { it.checked.get() }.filterNot { ci -> ci === it }
                            .forEach { it.checked.set(false) }
                    } else {
                        //当前非选中状态,若其他项均未选中,则重新选中此项
                        if (filterNot { ci -> ci === it }.none { it.checked.get() }) {
                            it.checked.set(true)
                        }
                    }
                }

            })
        }
    }

    /**
     * 提交职位选择
     */
    fun submit() {
        if (!positions.any { it.checked.get() }) {
            context.toast("请选择职位信息")
            return
        }
        // The guard above means a checked item exists, so lastOrNull cannot return null here.
        // Because selection is exclusive, lastOrNull returns the single checked item. DROP
        // discards emissions the subscriber cannot keep up with.
        ApiClient.Instance.api.getSelectorJob(ReqSelectorJob(positions.lastOrNull { it.checked.get() }!!.id))
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.DROP)
            .subscribeWith(object : ResponseObserver<Any?>(caller) {
                override fun onSuccess(content: Any?) {
                    this@JobPositionViewModel.close.invoke()
                }
            }).addTo(disposables)
    }

    override fun getEmptyViewId(): Int {
        return 2
    }
}
