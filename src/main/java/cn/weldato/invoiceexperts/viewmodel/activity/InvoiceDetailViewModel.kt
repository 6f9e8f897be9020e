/*
 * Shows one invoice as a list of grouped rows built from the serialized invoice in mDataBundle,
 * and can send it back to the server through submitInvoice. onCreate reads the page state and then
 * fires listModel.onLoadMore, which calls loadInvoice. loadInvoice refills the shared items list
 * with the builder chosen by invoice.fpzl and notifies the adapter. The same items list feeds the
 * CommonMultiItemAdapter and the divider providers, which map adapter positions back to items
 * indexes. pageState 1 also shows the two messages, turns visibleFlag off after a delay and
 * changes the flag that submitInvoice sends.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import cn.ixmevan.basiclib.refresh.RefreshEvent
import cn.ixmevan.basiclib.livedata.SafeDataBoolean
import cn.ixmevan.basiclib.livedata.SafeDataInt
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.tools.DelayUtils
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.adapter.CommonMultiItemAdapter
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.bean.req.ReqSaveOrDeleteInvoice
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoices
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDimenPixels
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.item.ItemVM
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceTypeItemViewModel
import cn.weldato.invoiceexperts.viewmodel.invoicetype.ItemListVM
import cn.weldato.invoiceexperts.viewmodel.invoicetype.StyledTextItemVM
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * The init block at the end of the class runs after every property initializer above it, because
 * Kotlin runs initializers and init blocks in declaration order. So items, headerModel, toolbar,
 * pageState and visibleFlag already exist when adapter and listModel are built. Moving a property
 * that init reads below the init block would leave it null there. adapter, listModel, message and
 * message2 are assigned only inside init.
 */
class InvoiceDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Assigned once in init. It registers item types 0 and 1 and holds the head_invoice_detail
     * header, so every adapter position is offset from its items index by headerLayoutCount.
     */
    private val adapter: CommonMultiItemAdapter
    /**
     * One instance serves the header across reloads. loadInvoice sets its text and visibility on
     * every call, and for the codes "14", "15" and "03" it sets exactly one of enabled, selected
     * or checked to true. Nothing in this class sets those three back to false.
     */
    private var headerModel: ItemVM = ItemVM(getApplication())
    /**
     * Set only by loadInvoice, and only when the bundle holds a RspInvoices.InvocieList.
     * submitInvoice reads it, so submitInvoice must not run before such a load; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mInvoice: RspInvoices.InvocieList
    /**
     * The one list behind the page. loadInvoice clears and refills it in place, and the divider
     * providers in init index it with position minus headerLayoutCount. Keep mutating this
     * instance rather than assigning a new list, because the adapter was constructed with it and
     * the providers read it directly.
     */
    private val items = mutableListOf<BaseItemViewModel>()
    val listModel: RecyclerViewModel
    /**
     * Filled from the invoice's message and message2 only when pageState is 1; a null value
     * becomes an empty string.
     */
    val message: SafeDataString
    val message2: SafeDataString

    /**
     * The left chevron only finishes the screen; no result is returned.
     */
    val toolbar: TitleBarViewModel = TitleBarViewModel(
            application,
            getViewModelString(R.string.title_invoice_detail),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() }
    )
    /**
     * Starts at 0 and is overwritten in onCreate from extra_page_state, which also defaults to 0.
     * Value 1 is the only one the code tests, both in loadInvoice for the messages and in
     * submitInvoice for the flag it sends.
     */
    val pageState = SafeDataInt(0)
    /**
     * Starts true. loadInvoice switches it off after the delay, and only when pageState is 1; in
     * every other state it stays true.
     */
    val visibleFlag: SafeDataBoolean = SafeDataBoolean(true)

    /**
     * pageState has to be read before onLoadMore runs, because loadInvoice checks it synchronously
     * to decide whether to fill the messages and start the timer.
     */
    override fun onCreate() {
        pageState.value = mDataBundle.getInt("extra_page_state", 0)
        // Goes through the lambda assigned to onLoadMore in init. That lambda raises refreshing
        // and then calls loadInvoice.
        listModel.onLoadMore.invoke()
    }

    /**
     * Synchronous. All data comes from the bundle, with no network call, so the refreshing flag
     * the caller just raised is cleared first. If extra_invoice_detail is missing or of another
     * type, the if is skipped: mInvoice, items and headerModel keep their previous state, yet the
     * adapter is still notified at the end.
     */
    fun loadInvoice() {
        listModel.refreshing.set(false)
        mDataBundle.getSerializable("extra_invoice_detail").let {
            if (it is RspInvoices.InvocieList) {
                mInvoice = it
                if (pageState.getIntValue() == 1) {
                    message.value = it.message ?: ""
                    message2.value = it.message2 ?: ""
                    // Schedules visibleFlag to turn false after the 1000 * 2 delay, so anything
                    // bound to it shows only briefly after the load.
                    DelayUtils.runDelayed({ visibleFlag.value = false }, 1000 * 2)
                }
                // Clearing before adding stops a second load, for example another onLoadMore, from
                // appending every group again.
                if (items.isNotEmpty()) {
                    items.clear()
                }
                mInvoice.let {
                    val invoice = it.invoice
                    // A null invoice or a null title gives an empty header text.
                    headerModel.text.set(invoice?.title ?: "")
                    // VISIBLE only when cpybz is exactly "Y". A lowercase "y", a null value or a
                    // null invoice all give GONE.
                    headerModel.visibility.set(if (invoice?.cpybz == "Y") View.VISIBLE else View.GONE)
                    // A null invoice makes fpzl null, which falls into else. buildCommonItems then
                    // shows every field as "" or "0". Each of the three listed codes picks its own
                    // builder and also raises one different header flag.
                    when (invoice?.fpzl) {
                        "14" -> { // 过路费
                            headerModel.enabled.set(true)
                            items.addAll(buildTransportItems(it))
                        }
                        "15" -> { // 二手车
                            headerModel.selected.set(true)
                            items.addAll(buildUsedCarItems(it))
                        }
                        "03" -> { // 机动车
                            headerModel.checked.set(true)
                            items.addAll(buildNoTaxItems(it))
                        }
                        else -> items.addAll(buildCommonItems(it))
                    }
                }
            }
        }

        // The !! holds because init stores the adapter in listModel.adapter. notifyDataSetChanged
        // rebinds every row, since the whole content of items may have been replaced.
        listModel.adapter.get()!!.notifyDataSetChanged()
    }

    /**
     * Returns BaseItemViewModel rather than ItemListVM because it mixes ItemListVM groups with
     * StyledTextItemVM table rows. Groups come in a fixed order: three amount rows, four
     * identifier rows, four buyer rows, four seller rows, then the optional goods table. The
     * nested let blocks only keep each row in scope until the rows are packed together into one
     * ItemListVM.
     */
    private fun buildCommonItems(data: RspInvoices.InvocieList): MutableList<BaseItemViewModel> {
        val list = mutableListOf<BaseItemViewModel>()

        val invoice = data.invoice

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_amount)
            // Money fields go through String.format with the prompt_rmb template, using the
            // default locale. A null je is formatted as "0", so the row still shows the template
            // filled with "0" rather than being left empty.
            text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.je ?: "0")
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_tax)
                text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.se ?: "0")
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_amount_with_tax)
                    // Only the total row overrides text2Color with colorMainText. The two rows
                    // above keep whatever default InvoiceTypeItemViewModel has.
                    text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                    text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.jshj ?: "0")
                }.let { item3 ->
                    ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3) }.let { m ->
                        list.add(m)
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_invoice_code)
            // Identifier fields fall back to an empty string, unlike the money rows, which fall
            // back to "0".
            text2Content = invoice?.fpdm ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_invoice_number)
                text2Content = invoice?.fphm ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_billing_date)
                    text2Content = invoice?.kprq ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_verify_code)
                        text2Content = invoice?.jym ?: ""
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_buyer)
            // The buyer name is colorMainText only when same_company == 1; any other value,
            // including 0, gives colorImportText. The taxpayer-id row below makes the same choice
            // from same_tax.
            text2Color = ContextCompat.getColor(getApplication(), if (data.same_company == 1) R.color.colorMainText else R.color.colorImportText)
            text2Content = invoice?.gfmc ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_taxpayer_id)
                text2Color = ContextCompat.getColor(getApplication(), if (data.same_tax == 1) R.color.colorMainText else R.color.colorImportText)
                text2Content = invoice?.gfsbh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_address_phone)
                    text2Content = invoice?.gfdzdh ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_bank_and_account)
                        text2Content = invoice?.gfyhzh ?: ""
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            // Seller rows use colorMainText unconditionally; neither same_company nor same_tax
            // affects them.
            text1Content = getViewModelString(R.string.prompt_sales)
            text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
            text2Content = invoice?.xfmc ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_taxpayer_id)
                text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                text2Content = invoice?.xfsbh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_address_phone)
                    text2Content = invoice?.xfdzdh ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_bank_and_account)
                        text2Content = invoice?.xfyhzh ?: ""
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        data.let {
            // The goods table is added only when invoice_detail is non-null and non-empty.
            // Otherwise the list ends with the seller group.
            it.invoice_detail?.let { invoiceDetails ->
                if (invoiceDetails.isNotEmpty()) {
                    // This first StyledTextItemVM is a title row: its four cells hold the column
                    // labels prompt_cargo, prompt_amount, prompt_tax_rate and prompt_tax rather
                    // than values.
                    StyledTextItemVM(getApplication()).apply {
                        labelText = getViewModelString(R.string.prompt_cargo)
                        valueText = getViewModelString(R.string.prompt_amount)
                        extraText = getViewModelString(R.string.prompt_tax_rate)
                        hintText = getViewModelString(R.string.prompt_tax)
                        // getDimension returns pixels as a Float for the current display, so all
                        // four cells share the specificTextSize size.
                        labelSize = context.resources.getDimension(R.dimen.specificTextSize)
                        valueSize = context.resources.getDimension(R.dimen.specificTextSize)
                        extraSize = context.resources.getDimension(R.dimen.specificTextSize)
                        hintSize = context.resources.getDimension(R.dimen.specificTextSize)
                        maxLines = getViewModelDimenPixels(R.dimen.margin_12)
                    }.let {
                        list.add(it)
                    }

                    // One StyledTextItemVM per detail entry, added in list order right after the
                    // title row.
                    invoiceDetails.forEach {
                        StyledTextItemVM(getApplication()).apply {
                            labelText = it.hwmc ?: ""
                            // A null or empty je, slv or se leaves that cell unset instead of
                            // formatting "0". For example, slv "5" becomes "5" followed by the
                            // prompt_percent string.
                            if (!it.je.isNullOrEmpty()) {
                                valueText = String.format(getViewModelString(R.string.prompt_rmb), it.je)
                            }
                            if (!it.slv.isNullOrEmpty()) {
                                extraText = it.slv + getViewModelString(R.string.prompt_percent)
                            }
                            if (!it.se.isNullOrEmpty()) {
                                hintText = String.format(getViewModelString(R.string.prompt_rmb), it.se)
                            }
                            labelSize = context.resources.getDimension(R.dimen.specificTextSize)
                            valueSize = context.resources.getDimension(R.dimen.specificTextSize)
                            extraSize = context.resources.getDimension(R.dimen.specificTextSize)
                            hintSize = context.resources.getDimension(R.dimen.specificTextSize)
                        }.let { item ->
                            list.add(item)
                        }
                    }
                }
            }
        }

        return list
    }

    /**
     * Builds six ItemListVM groups for the "03" branch: totals from cjfy, zzsse and jshj, three
     * identifier rows, three machine rows, three buyer rows, four seller rows and a thirteen-row
     * vehicle group. It has no goods table, so every entry is an ItemListVM and it can return
     * MutableList<ItemListVM>.
     */
    private fun buildNoTaxItems(data: RspInvoices.InvocieList): MutableList<ItemListVM> {
        val list = mutableListOf<ItemListVM>()

        val invoice = data.invoice
        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_no_tax_amount)
            // Money rows follow the same rule as buildCommonItems: prompt_rmb with "0" for a null
            // field.
            text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.cjfy ?: "0")
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_added_value_tax2)
                text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.zzsse ?: "0")
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_amount_with_tax)
                    text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                    text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.jshj ?: "0")
                }.let { item3 ->
                    ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3) }.let { m ->
                        list.add(m)
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_invoice_code)
            text2Content = invoice?.fpdm ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_invoice_number)
                text2Content = invoice?.fphm ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_billing_date)
                    text2Content = invoice?.kprq ?: ""
                }.let { item3 ->
                    ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3) }.let { m ->
                        list.add(m)
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_machine_to_code)
            text2Content = invoice?.fpdm ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_machine_to_number)
                text2Content = invoice?.fphm ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_machine_code)
                    text2Content = invoice?.skph ?: ""
                }.let { item3 ->
                    ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3) }.let { m ->
                        list.add(m)
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_buyer_name)
            // All three buyer rows in this builder take their color from same_tax; same_company is
            // not consulted here.
            text2Color = ContextCompat.getColor(context, if (data.same_tax == 1) R.color.colorMainText else R.color.colorImportText)
            // falls back to the ID card number, then to the taxpayer id
            text2Content = invoice?.ghdw ?: invoice?.sfzhm ?: invoice?.gfsbh ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_buyer_id_card)
                text2Color = ContextCompat.getColor(context, if (data.same_tax == 1) R.color.colorMainText else R.color.colorImportText)
                text2Content = invoice?.sfzhm ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_taxpayer_id)
                    text2Color = ContextCompat.getColor(getApplication(), if (data.same_tax == 1) R.color.colorMainText else R.color.colorImportText)
                    text2Content = invoice?.gfsbh ?: ""
                }.let { item3 ->
                    ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3) }.let { m ->
                        list.add(m)
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_sales_unit_name)
            text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
            // The seller name and taxpayer id are always colorMainText. The address and bank rows
            // keep the default color.
            text2Content = invoice?.xhdwmc ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_taxpayer_id)
                text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                text2Content = invoice?.nsrsbh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_address_phone)
                    // Parts are joined with no separator and nulls count as empty. dz "A" with dh
                    // null gives "A"; both null give an empty string. The bank row below and the
                    // swjg_mc/swjg_dm row follow the same rule.
                    text2Content = (invoice?.dz ?: "") + (invoice?.dh ?: "")
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_bank_and_account)
                        text2Content = (invoice?.khyh ?: "") + (invoice?.zh ?: "")
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            // The thirteen vehicle rows are packed into a single ItemListVM in the order they are
            // created, item1 through item13.
            text1Content = getViewModelString(R.string.prompt_car_type)
            text2Content = invoice?.cllx ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_factory_plate_model)
                text2Content = invoice?.cpxh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_place_of_production)
                    text2Content = invoice?.cd ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_certification_number)
                        text2Content = invoice?.hgzs ?: ""
                    }.let { item4 ->
                        InvoiceTypeItemViewModel(getApplication()).apply {
                            text1Content = getViewModelString(R.string.prompt_import_certificate_no)
                            text2Content = invoice?.jkzmsh ?: ""
                        }.let { item5 ->
                            InvoiceTypeItemViewModel(getApplication()).apply {
                                text1Content = getViewModelString(R.string.prompt_business_check_code)
                                text2Content = invoice?.sjdh ?: ""
                            }.let { item6 ->
                                InvoiceTypeItemViewModel(getApplication()).apply {
                                    text1Content = getViewModelString(R.string.prompt_engine_number)
                                    text2Content = invoice?.fdjhm ?: ""
                                }.let { item7 ->
                                    InvoiceTypeItemViewModel(getApplication()).apply {
                                        text1Content = getViewModelString(R.string.prompt_car_verify_code)
                                        text2Content = invoice?.cjhm ?: ""
                                    }.let { item8 ->
                                        InvoiceTypeItemViewModel(getApplication()).apply {
                                            text1Content = getViewModelString(R.string.prompt_tax_unit_code)
                                            text2Content = (invoice?.swjg_mc ?: "") + (invoice?.swjg_dm ?: "")
                                        }.let { item9 ->
                                            InvoiceTypeItemViewModel(getApplication()).apply {
                                                text1Content = getViewModelString(R.string.prompt_tax_whole_code)
                                                text2Content = invoice?.wspzhm ?: ""
                                            }.let { item10 ->
                                                InvoiceTypeItemViewModel(getApplication()).apply {
                                                    text1Content = getViewModelString(R.string.prompt_weight)
                                                    text2Content = invoice?.dw ?: ""
                                                }.let { item11 ->
                                                    InvoiceTypeItemViewModel(getApplication()).apply {
                                                        text1Content = getViewModelString(R.string.prompt_maximum_capacity)
                                                        text2Content = invoice?.xcrs ?: ""
                                                    }.let { item12 ->
                                                        InvoiceTypeItemViewModel(getApplication()).apply {
                                                            text1Content = getViewModelString(R.string.prompt_added_value_tax_or_tax)
                                                            // TextUtils.isEmpty treats null as empty, so a null
                                                            // or blank zzssl leaves text2Content unset. A value
                                                            // of "5" shows "5" followed by prompt_percent.
                                                            invoice?.zzssl.let { zz ->
                                                                if (!TextUtils.isEmpty(zz)) {
                                                                    text2Content = zz + getViewModelString(R.string.prompt_percent)
                                                                }
                                                            }
                                                        }.let { item13 ->
                                                            ItemListVM(getApplication()).apply {
                                                                items = arrayOf(
                                                                        item1, item2, item3, item4, item5, item6,
                                                                        item7, item8, item9, item10, item11, item12,
                                                                        item13
                                                                )
                                                            }.let { m2 ->
                                                                list.add(m2)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return list
    }

    /**
     * The first four groups match buildCommonItems, with the same money formatting, fallbacks and
     * same_company/same_tax colors. Each invoice_detail entry then gets its own six-row ItemListVM
     * instead of a StyledTextItemVM table row. A null or empty invoice_detail ends the list after
     * the seller group.
     */
    private fun buildTransportItems(data: RspInvoices.InvocieList): MutableList<ItemListVM> {
        val list: MutableList<ItemListVM> = mutableListOf()

        val invoice = data.invoice

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_amount)
            text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.je ?: "0")
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_tax)
                text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.se ?: "0")
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_amount_with_tax)
                    text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                    text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.jshj ?: "0")
                }.let { item3 ->
                    ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3) }.let { m ->
                        list.add(m)
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_invoice_code)
            text2Content = invoice?.fpdm ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_invoice_number)
                text2Content = invoice?.fphm ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_billing_date)
                    text2Content = invoice?.kprq ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_verify_code)
                        text2Content = invoice?.jym ?: ""
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_buyer)
            // As in buildCommonItems, the buyer name follows same_company and the taxpayer id
            // follows same_tax.
            text2Color = ContextCompat.getColor(getApplication(), if (data.same_company == 1) R.color.colorMainText else R.color.colorImportText)
            text2Content = invoice?.gfmc ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_taxpayer_id)
                text2Color = ContextCompat.getColor(getApplication(), if (data.same_tax == 1) R.color.colorMainText else R.color.colorImportText)
                text2Content = invoice?.gfsbh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_address_phone)
                    text2Content = invoice?.gfdzdh ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_bank_and_account)
                        text2Content = invoice?.gfyhzh ?: ""
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_sales)
            text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
            text2Content = invoice?.xfmc ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_taxpayer_id)
                text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                text2Content = invoice?.xfsbh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_address_phone)
                    text2Content = invoice?.xfdzdh ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_bank_and_account)
                        text2Content = invoice?.xfyhzh ?: ""
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        data.let {
            // Here item1 is the detail entry itself, and item2 through item7 are its six rows.
            // Every row uses colorImportantText, so these groups stand out from the invoice-level
            // groups above.
            it.invoice_detail?.forEach { item1 ->
                ItemListVM(getApplication()).apply {
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_project_name)
                        text2Color = ContextCompat.getColor(getApplication(), R.color.colorImportantText)
                        text2Content = item1.hwmc ?: ""
                    }.let { item2 ->
                        InvoiceTypeItemViewModel(getApplication()).apply {
                            text1Content = getViewModelString(R.string.prompt_license_plate_number)
                            text2Color = ContextCompat.getColor(getApplication(), R.color.colorImportantText)
                            text2Content = item1.cph ?: ""
                        }.let { item3 ->
                            InvoiceTypeItemViewModel(getApplication()).apply {
                                text1Content = getViewModelString(R.string.prompt_type)
                                text2Color = ContextCompat.getColor(getApplication(), R.color.colorImportantText)
                                text2Content = item1.lx ?: ""
                            }.let { item4 ->
                                InvoiceTypeItemViewModel(getApplication()).apply {
                                    text1Content = getViewModelString(R.string.prompt_pass_date)
                                    text2Color = ContextCompat.getColor(getApplication(), R.color.colorImportantText)
                                    text2Content = item1.txrqq ?: ""
                                }.let { item5 ->
                                    InvoiceTypeItemViewModel(getApplication()).apply {
                                        text1Content = getViewModelString(R.string.prompt_pass_date_to)
                                        text2Color = ContextCompat.getColor(getApplication(), R.color.colorImportantText)
                                        text2Content = item1.txrqz ?: ""
                                    }.let { item6 ->
                                        InvoiceTypeItemViewModel(getApplication()).apply {
                                            text1Content = getViewModelString(R.string.prompt_tax_rate)
                                            text2Color = ContextCompat.getColor(getApplication(), R.color.colorImportantText)
                                            // The rate row keeps no value when slv is null or
                                            // empty; otherwise prompt_percent is appended to it.
                                            if (!TextUtils.isEmpty(item1.slv)) {
                                                text2Content = item1.slv + getViewModelString(R.string.prompt_percent)
                                            }
                                        }.let { item7 ->
                                            items = arrayOf(item2, item3, item4, item5, item6, item7)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }.let {
                    // Each entry adds exactly one ItemListVM, so the group count equals four plus
                    // the size of invoice_detail.
                    list.add(it)
                }
            }
        }

        return list
    }

    /**
     * Builds seven ItemListVM groups: a single-row total from cjhj, three identifier rows, four
     * buyer rows, four seller rows, six vehicle rows, five rows from jydw through jydh, and six
     * rows from scmc through bz. The total is the only money value, formatted with prompt_rmb and
     * "0" for null.
     */
    private fun buildUsedCarItems(data: RspInvoices.InvocieList): MutableList<ItemListVM> {
        val list = mutableListOf<ItemListVM>()

        val invoice = data.invoice
        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_car_amount)
            text2Content = String.format(getViewModelString(R.string.prompt_rmb), invoice?.cjhj ?: "0")
            text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
        }.let { item1 ->
            ItemListVM(getApplication()).apply { items = arrayOf(item1) }.let { m ->
                list.add(m)
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_invoice_code)
            text2Content = invoice?.fpdm ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_invoice_number)
                text2Content = invoice?.fphm ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_billing_date)
                    text2Content = invoice?.kprq ?: ""
                }.let { item3 ->
                    ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3) }.let { m ->
                        list.add(m)
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_car_buyer)
            // The buyer unit follows same_company and the buyer number follows same_tax, matching
            // how the buyer rows of the other builders are colored.
            text2Color = ContextCompat.getColor(getApplication(), if (data.same_company == 1) R.color.colorMainText else R.color.colorImportText)
            text2Content = invoice?.gfdw ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_car_number)
                text2Color = ContextCompat.getColor(getApplication(), if (data.same_tax == 1) R.color.colorMainText else R.color.colorImportText)
                text2Content = invoice?.gfhm ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_car_buyer_address)
                    text2Content = invoice?.gfdz ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_buyer_phone)
                        text2Content = invoice?.gfdh ?: ""
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_car_sales)
            text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
            text2Content = invoice?.xfdw ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_car_number)
                text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                text2Content = invoice?.xfhm ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_sales_address)
                    text2Content = invoice?.xfdz ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_sales_phone)
                        text2Content = invoice?.xfdh ?: ""
                    }.let { item4 ->
                        ItemListVM(getApplication()).apply { items = arrayOf(item1, item2, item3, item4) }.let { m ->
                            list.add(m)
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            // The first two vehicle rows are forced to colorMainText; the remaining four keep the
            // default color.
            text1Content = getViewModelString(R.string.prompt_car_code)
            text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
            text2Content = invoice?.cpzh ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_certificate_number)
                text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                text2Content = invoice?.djzh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_car_type)
                    text2Content = invoice?.cllx ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_car_verify_code)
                        text2Content = invoice?.cjhm ?: ""
                    }.let { item4 ->
                        InvoiceTypeItemViewModel(getApplication()).apply {
                            text1Content = getViewModelString(R.string.prompt_factory_plate_model)
                            text2Content = invoice?.cpxh ?: ""
                        }.let { item5 ->
                            InvoiceTypeItemViewModel(getApplication()).apply {
                                text1Content = getViewModelString(R.string.prompt_car_come_form)
                                text2Content = invoice?.cgsmc ?: ""
                            }.let { item6 ->
                                ItemListVM(getApplication()).apply {
                                    items = arrayOf(item1, item2, item3, item4, item5, item6)
                                }.let { m ->
                                    list.add(m)
                                }
                            }
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            text1Content = getViewModelString(R.string.prompt_manger_organization)
            text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
            text2Content = invoice?.jydw ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_taxpayer_id)
                text2Color = ContextCompat.getColor(getApplication(), R.color.colorMainText)
                text2Content = invoice?.jysbh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_bank_and_account)
                    text2Content = invoice?.jyyhzh ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_address)
                        text2Content = invoice?.jydz ?: ""
                    }.let { item4 ->
                        InvoiceTypeItemViewModel(getApplication()).apply {
                            text1Content = getViewModelString(R.string.prompt_phone)
                            text2Content = invoice?.jydh ?: ""
                        }.let { item5 ->
                            ItemListVM(getApplication()).apply {
                                items = arrayOf(item1, item2, item3, item4, item5)
                            }.let { m ->
                                list.add(m)
                            }
                        }
                    }
                }
            }
        }

        InvoiceTypeItemViewModel(getApplication()).apply {
            // None of the six rows in this last group sets text2Color.
            text1Content = getViewModelString(R.string.prompt_used_card_market)
            text2Content = invoice?.scmc ?: ""
        }.let { item1 ->
            InvoiceTypeItemViewModel(getApplication()).apply {
                text1Content = getViewModelString(R.string.prompt_taxpayer_id)
                text2Content = invoice?.scsbh ?: ""
            }.let { item2 ->
                InvoiceTypeItemViewModel(getApplication()).apply {
                    text1Content = getViewModelString(R.string.prompt_bank_and_account)
                    text2Content = invoice?.scyhzh ?: ""
                }.let { item3 ->
                    InvoiceTypeItemViewModel(getApplication()).apply {
                        text1Content = getViewModelString(R.string.prompt_address)
                        text2Content = invoice?.scdz ?: ""
                    }.let { item4 ->
                        InvoiceTypeItemViewModel(getApplication()).apply {
                            text1Content = getViewModelString(R.string.prompt_phone)
                            text2Content = invoice?.scdh ?: ""
                        }.let { item5 ->
                            InvoiceTypeItemViewModel(getApplication()).apply {
                                text1Content = getViewModelString(R.string.prompt_memo)
                                text2Content = invoice?.bz ?: ""
                            }.let { item6 ->
                                ItemListVM(getApplication()).apply {
                                    items = arrayOf(item1, item2, item3, item4, item5, item6)
                                }.let { m ->
                                    list.add(m)
                                }
                            }
                        }
                    }
                }
            }
        }

        return list
    }

    /**
     * Sends mInvoice.invoice's id, or -1 when invoice is null, together with 1 when pageState is 1
     * and 0 otherwise. mInvoice must already be set by loadInvoice. The response is observed on
     * the main thread and wrapped as a Flowable with DROP backpressure. Only onSuccess is
     * overridden, so every other outcome follows ResponseObserver's own handling.
     * addTo(disposables) registers the subscription with the view model's disposables.
     */
    fun submitInvoice() {
        ApiClient.Instance
                .api
                .saveOrDeleteInvoice(
                        ReqSaveOrDeleteInvoice(
                                mInvoice.invoice?.id ?: -1,
                                if (pageState.getIntValue() == 1) 1 else 0
                        )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.DROP)
                .subscribeWith(object : ResponseObserver<Any>(this) {
                    // Shows prompt_success, posts RefreshEvent on the default EventBus so any
                    // subscriber can reload, then finishes. The event is therefore posted before
                    // this screen closes.
                    override fun onSuccess(data: Any?) {
                        showViewModelToastRes(R.string.prompt_success)
                        EventBus.getDefault().post(RefreshEvent())
                        finish()
                    }
                })
                .addTo(disposables)
    }

    companion object {}

    /**
     * Raises refreshing on the given RecyclerViewModel and then reloads through loadInvoice, the
     * same two steps as the onLoadMore lambda in init; invoke just forwards to onLoaded. As a
     * nested class rather than an inner one, it has no implicit outer reference, so the view model
     * is passed in explicitly.
     */
    internal class RefreshAction(private val recyclerViewModel: RecyclerViewModel, private val viewModel: InvoiceDetailViewModel) : () -> Unit {
        override fun invoke() {
            onLoaded()
        }

        fun onLoaded() {
            recyclerViewModel.refreshing.set(true)
            viewModel.loadInvoice()
        }
    }

    /**
     * The adapter has to exist before listModel is built, because listModel stores it and every
     * divider provider reads its headerLayoutCount.
     */
    init {
        adapter = CommonMultiItemAdapter(items).apply {
            // getItemType() of each entry in items selects one of these two layouts. The divider
            // providers below key on the same type 1.
            registerItemType(0, R.layout.item_tsb_group)
            registerItemType(1, R.layout.item_cost_detail)
            // The header row counts toward headerLayoutCount, which the providers subtract from an
            // adapter position to reach the matching items index.
            addHeaderLayout(getApplication(), R.layout.head_invoice_detail, headerModel)
            addFooterSpace(getApplication(), R.dimen.margin_12)
        }
        listModel = RecyclerViewModel(getApplication()).apply {
            adapter.set(this@InvoiceDetailViewModel.adapter)
            layoutManager = LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false)
            itemDecoration = HorizontalDividerItemDecoration.Builder(getApplication())
                    .sizeProvider(object : FlexibleDividerDecoration.SizeProvider {
                        // For non-header rows, type 1 entries get a margin_12 gap and all others a
                        // line_height line. For example, with a headerLayoutCount of 1, position 3
                        // reads items[2].
                        override fun dividerSize(position: Int, parent: RecyclerView): Int {
                            // header rows get no divider
                            return when {
                                position <= this@InvoiceDetailViewModel.adapter.headerLayoutCount - 1 -> 0
                                else -> when (items[position - this@InvoiceDetailViewModel.adapter.headerLayoutCount].getItemType()) {
                                    1 -> getViewModelDimenPixels(R.dimen.margin_12)
                                    else -> getViewModelDimenPixels(R.dimen.line_height)
                                }
                            }
                        }
                    })
                    .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                        // Position 0 never indexes items and gets margin_12. Later positions read
                        // items[position - headerLayoutCount]: type 1 gets no side margin, and
                        // every other type is inset by margin_12 on both sides, as the
                        // right-margin provider below also does.
                        override fun dividerLeftMargin(position: Int, parent: RecyclerView?): Int {
                            return if (position != 0 && items[position - this@InvoiceDetailViewModel.adapter.headerLayoutCount].getItemType() == 1) {
                                0
                            } else {
                                getViewModelDimenPixels(R.dimen.margin_12)
                            }
                        }

                        override fun dividerRightMargin(position: Int, parent: RecyclerView?): Int {
                            return if (position != 0 && items[position - this@InvoiceDetailViewModel.adapter.headerLayoutCount].getItemType() == 1) {
                                0
                            } else {
                                getViewModelDimenPixels(R.dimen.margin_12)
                            }
                        }
                    })
                    .colorProvider(object : FlexibleDividerDecoration.ColorProvider {
                        // Pairs with the size provider: type 1 dividers are white margin_12 gaps,
                        // and all others are colorBackground lines of line_height. Position 0
                        // always takes colorBackground.
                        override fun dividerColor(position: Int, parent: RecyclerView): Int {
                            return if (position != 0 && items[position - this@InvoiceDetailViewModel.adapter.headerLayoutCount].getItemType() == 1) {
                                ContextCompat.getColor(getApplication(), R.color.colorWhite)
                            } else {
                                ContextCompat.getColor(getApplication(), R.color.colorBackground)
                            }
                        }
                    }).build()
            // This is the entry onCreate uses. refreshing goes true here, and loadInvoice sets it
            // back to false at its start, since the load is synchronous.
            onLoadMore = {
                refreshing.set(true)
                loadInvoice()
            }
        }

        // Assigned last. Nothing reads them during construction; only loadInvoice writes them, and
        // it runs later from onCreate.
        message = SafeDataString()
        message2 = SafeDataString()
    }
}
