/*
 * Backs the manual invoice entry screen: four input fields for code, number, date and a check
 * value, a date picker, and a submit that sends them for verification. Each edit of the code text
 * runs checkCodeOf, which sets valid, invoiceType, special and ending from the code's length,
 * region, year and type characters. When the code field loses focus, those flags choose the label,
 * hint, input type and length limit of verifyInput. Submit checks that each field is filled, and
 * that a six-digit check code is complete, then sends the request; a non-null reply posts a
 * refresh event, finishes and opens the detail page. The code observer exists only once onCreate
 * has run, so the flags stay at their defaults until then.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.app.DatePickerDialog
import android.text.InputType
import android.view.View
import cn.ixmevan.basiclib.refresh.RefreshEvent
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.InvoiceDetailActivity
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.bean.req.ReqVerifyInvoices
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoices
import cn.weldato.invoiceexperts.model.DatePickerExtra
import cn.weldato.invoiceexperts.ui.helpers.DateUtils
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToast
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.GregorianCalendar

class ManualRecognitionVM(context: Application) : BaseAndroidViewModel(context) {
    /**
     * The left button runs finish(), the same call submit makes after a successful reply.
     */
    var titleBar: TitleBarViewModel = TitleBarViewModel(context,
            getViewModelString(R.string.title_manual_recognition),
            R.color.colorPrimary,
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_white),
            leftClick = {
                finish()
            },
            backgroundRes = R.drawable.shape_gradual_green_to_blue)
        private set

    val codeInput: InputFieldViewModel
    val numberInput: InputFieldViewModel
    val dateInput: InputFieldViewModel
    /**
     * lateinit because the code field's focus listener, created earlier in init, refers to it.
     * That listener only runs on a later focus change, after init has assigned this field.
     */
    lateinit var verifyInput: InputFieldViewModel


    init {
        //发票代码
        codeInput = InputFieldViewModel(context,
                getViewModelString(R.string.prompt_invoice_code),
                String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_invoice_code)),
                InputType.TYPE_CLASS_NUMBER,
                12)
        // Runs when focus leaves the code field. By then the onCreate observer has already run
        // checkCodeOf on the final text, so the flags match what was typed. A 10-digit code whose
        // type character is in typeCodes gives invoiceType 1 and the pretax amount prompt. Every
        // other case keeps invoiceType 0 and picks its prompt from special, then ending, then the
        // plain check code.
        codeInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // The toast only warns; verifyInput is still reconfigured below even when valid is
                // false.
                if (!valid) {
                    showViewModelToastRes(R.string.error_invoice_code)
                }
                if (invoiceType == 0) {
                    when {
                        special -> {
                            //如果是机动车销售统一发票
                            verifyInput.label.setValue(getViewModelString(R.string.prompt_price_excluded_vat))
                            verifyInput.hint.setValue(String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_price_excluded_vat)))
                            verifyInput.inputType.setValue(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            verifyInput.maxLength.setValue(Integer.MAX_VALUE)
                        }
                        ending -> {
                            verifyInput.label.setValue(getViewModelString(R.string.prompt_car_amount))
                            verifyInput.hint.setValue(String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_car_amount)))
                            verifyInput.inputType.setValue(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            verifyInput.maxLength.setValue(Integer.MAX_VALUE)
                        }
                        else -> {
                            verifyInput.label.setValue(getViewModelString(R.string.prompt_invoice_verify_code))
                            verifyInput.hint.setValue(String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_invoice_verify_code)))
                            verifyInput.inputType.setValue(InputType.TYPE_CLASS_NUMBER)
                            // Six matches the field's initial limit and the length submit enforces
                            // while this label is shown.
                            verifyInput.maxLength.setValue(6)
                        }
                    }
                } else {
                    //TODO 根据发票代码的类型显示
                    verifyInput.label.setValue(getViewModelString(R.string.prompt_invoice_pretax_amount))
                    verifyInput.hint.setValue(String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_invoice_pretax_amount)))
                    verifyInput.maxLength.setValue(Integer.MAX_VALUE)
                    verifyInput.inputType.setValue(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                }
            }
        }
        //发票号码
        numberInput = InputFieldViewModel(context,
                getViewModelString(R.string.prompt_invoice_number),
                String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_invoice_number)),
                InputType.TYPE_CLASS_NUMBER,
                8)
        //开票日期
        dateInput = InputFieldViewModel(context,
                getViewModelString(R.string.prompt_invoice_date),
                getViewModelString(R.string.hint_invoice_date),
                InputType.TYPE_CLASS_TEXT,
                enabled = false)
        // The field is built with enabled = false, so its text comes from the picker. Each click
        // posts an event that carries the picker's starting date and its set listener.
        dateInput.onClick = {
            post(buildDatePicker(dateInput.text))
        }
        //校验码
        verifyInput = InputFieldViewModel(context,
                getViewModelString(R.string.prompt_verify_code),
                String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_invoice_verify_code)),
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                6)
    }

    override fun onCreate() {
        super.onCreate()
        // observeForever runs this on every edit. Lengths other than 10 or 12 only clear valid, so
        // invoiceType, special and ending keep the values from the last 10- or 12-character check.
        codeInput.text.observeForever {
            when (true) {
                it.isNullOrEmpty() -> {
                    valid = false
                }
                (it!!.length == 10) -> {
                    checkCodeOf(it)
                }
                (it.length == 12) -> {
                    checkCodeOf(it)
                }
                else -> {
                    valid = false
                }
            }
        }
    }

    /**
     * Builds the picker event for the date field. An empty field is first filled with today's
     * formatted date, so the three parseDate calls always read a date string. Year, month and day
     * are Calendar fields, so the month is zero-based, as DatePickerDialog and GregorianCalendar
     * both expect.
     */
    private fun buildDatePicker(value: SafeDataString): Event {
        if (value.getStringValue().isEmpty()) {
            value.setValue(DateUtils.formatDate(Calendar.getInstance()))
        }
        return Event(-124, DatePickerExtra(DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val date = GregorianCalendar(year, month, dayOfMonth)
            val today = Calendar.getInstance()
            today.add(Calendar.DAY_OF_MONTH, 0)
            // Calendars compare by time in milliseconds. date is midnight of the picked day and
            // today is the current moment. Picking today therefore passes, while picking tomorrow,
            // whose midnight is after now, shows the error and clears the field.
            if (date > today) {
                showViewModelToastRes(R.string.error_date_error)
                dateInput.text.setValue("")
            } else {
                dateInput.text.setValue(DateUtils.formatDate(GregorianCalendar(year, month, dayOfMonth)))
            }
        }, DateUtils.parseDate(value.getStringValue()).get(Calendar.YEAR), DateUtils.parseDate(value.getStringValue()).get(Calendar.MONTH),
                DateUtils.parseDate(value.getStringValue()).get(Calendar.DAY_OF_MONTH)))
    }

    /**
     * Every length branch starts by clearing valid and the three flags, so a code that fails any
     * step ends with valid false and invoiceType 0. Each accepted path sets valid to true at its
     * last step.
     */
    private fun checkCodeOf(it: String) {
        when {
            it.length == 10 -> {
                valid = false
                invoiceType = 0
                special = false
                ending = false
                // Ten-character layout: characters 0–3 are the region, 4–5 a two-digit year and 7
                // the type; character 6 is not read. Example: 1100181300 has region 1100, year 18
                // and type 3. It is valid with invoiceType 0 whenever 18 does not exceed the
                // current year's last two digits.
                val province = it.substring(0, 4)
                when (regionCodes.contains(province)) {
                    true -> {
                        val year = it.substring(4, 6)
                        // toInt needs both characters to be digits. The year passes when it is at
                        // most the current year modulo 100, so a year field above that value
                        // fails.
                        when (year.toInt() <= Calendar.getInstance().get(Calendar.YEAR) % 100) {
                            true -> {
                                val type = it.substring(7, 8)
                                when {
                                    typeCodes.contains(type) || altTypeCodes.contains(type) -> {
                                        // Type characters in typeCodes give invoiceType 1; those
                                        // in altTypeCodes are accepted but leave invoiceType at 0.
                                        if (typeCodes.contains(type)) {
                                            invoiceType = 1
                                        }
                                        valid = true
                                    }
                                    else -> {
                                    }
                                }
                            }
                            false -> {
                            }
                        }
                    }
                    false -> {
                    }
                }
            }
            it.length == 12 -> {
                valid = false
                invoiceType = 0
                special = false
                ending = false
                // The first character selects the layout. Any leading character other than 0 or 1
                // leaves valid false, as set just above.
                when (it.substring(0, 1)) {
                    "0" -> {
                        // Characters 1–4 are the region and 5–6 the year; of the rest, only the
                        // last two are checked, against endingCodes. Example: 011001800111 ends in
                        // 11, so it is valid with ending false; the same code ending in 17 also
                        // sets ending.
                        val province = it.substring(1, 5)
                        when (regionCodes.contains(province)) {
                            true -> {
                                val year = it.substring(5, 7)
                                when (year.toInt() <= Calendar.getInstance().get(Calendar.YEAR) % 100) {
                                    true -> {
                                        // This local shadows the ending property, which is why the
                                        // flag below is written through this.ending.
                                        val ending = it.substring(10, 12)
                                        when {
                                            endingCodes.contains(ending) -> {
                                                // Only the last entry of endingCodes, 17, turns the
                                                // ending flag on.
                                                if (ending == endingCodes[endingCodes.lastIndex]) {
                                                    this.ending = true
                                                }
                                                valid = true
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                    false -> {
                                    }
                                }
                            }
                            false -> {
                            }
                        }
                    }
                    "1" -> {
                        //机动车销售统一发票
                        val province = it.substring(1, 5)
                        when (regionCodes.contains(province)) {
                            true -> {
                                val year = it.substring(5, 7)
                                when (year.toInt() <= Calendar.getInstance().get(Calendar.YEAR) % 100) {
                                    true -> {
                                        val type = it.substring(7, 8)
                                        // Under a leading 1, only type 2 is accepted, and it sets
                                        // special. For example, with region 1100, a year up to
                                        // this one and type 2, the field asks for the price
                                        // excluding VAT.
                                        when (type) {
                                            "2" -> {
                                                //机动车销售统一发票
                                                this.special = true
                                                this.valid = true
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                    false -> {
                                    }
                                }
                            }
                            false -> {
                            }
                        }
                    }
                }

            }
            else -> {
                // onCreate only calls this with lengths 10 and 12, so this branch is not reached
                // from there.
                valid = false
            }
        }
    }

    /**
     * Set only by checkCodeOf: 1 for a 10-character code with a typeCodes character, otherwise 0.
     */
    var invoiceType: Int = 0
        private set
    /**
     * special is set only by a 12-character code led by 1. ending is set only by a 12-character
     * code led by 0 that ends in 17, so no single check sets both.
     */
    private var special: Boolean = false
    private var ending: Boolean = false

    /**
     * Fields are checked in the order code, number, date, verify. The first failure shows its
     * prompt and nothing is sent. valid is not read here, so any non-empty code passes this stage.
     */
    fun submit() {
        if (codeInput.text.getStringValue().isEmpty()) {
            showViewModelToast(String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_invoice_code)))
            return
        }
        when {
            // The number must have exactly maxLength characters, 8 as built, so a 7-digit number
            // is rejected.
            numberInput.text.getStringValue().isEmpty() || numberInput.text.getStringValue().length != numberInput.maxLength.getIntValue() ->
                showViewModelToast(String.format(getViewModelString(R.string.hint_format), getViewModelString(R.string.prompt_invoice_number)))
            dateInput.text.getStringValue().isEmpty() ->
                showViewModelToast(getViewModelString(R.string.hint_invoice_date))
            // && binds tighter than ||, so emptiness always fails, while the length rule applies
            // only when the label is the check-code prompt. Example: with that label and maxLength
            // 6, 12345 fails; with a price label, any non-empty text passes.
            verifyInput.text.getStringValue().isEmpty()
                    || verifyInput.label.getStringValue() == getViewModelString(R.string.prompt_invoice_verify_code)
                    && verifyInput.text.getStringValue().length != verifyInput.maxLength.getIntValue() -> {
                // The toast uses the current label, so it names whichever value verifyInput is
                // asking for.
                showViewModelToast(String.format(getViewModelString(R.string.hint_format), verifyInput.label.getStringValue()))
            }
            else -> {
                //TODO 根据发票类型的不同这里要调整
                val subscribe = ApiClient.Instance.api
                        .run {
                            // The verify text fills both of the last two request arguments.
                            verifyInvoices(ReqVerifyInvoices(codeInput.text.getStringValue(),
                                    numberInput.text.getStringValue(),
                                    dateInput.text.getStringValue(),
                                    verifyInput.text.getStringValue(),
                                    verifyInput.text.getStringValue()))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .toFlowable(BackpressureStrategy.DROP)
                        .subscribeWith(object : ResponseObserver<RspInvoices.InvocieList>(this) {
                            override fun onSuccess(data: RspInvoices.InvocieList?) {
                                // A null payload stops here, with no refresh event, finish or
                                // navigation.
                                data ?: return
                                //返回上一页
                                EventBus.getDefault().post(RefreshEvent())
                                finish()
                                startActivityWithData(InvoiceDetailActivity::class.java,
                                        "extra_page_state" to 1,
                                        "extra_invoice_detail" to data
                                )
                            }
                        })
                // Adding the subscription to disposables ties the request to this view
                // model, so a reply that arrives after disposal does not start the detail page.
                subscribe.addTo(disposables)
            }
        }
    }

    /**
     * Four-character region prefixes, accepted for both code lengths. The check is a linear
     * contains over this array.
     */
    private val regionCodes = arrayOf(
            "1100",//北京
            "1200",//天津
            "1300",//河北
            "1400",//山西
            "1500",//内蒙古
            "2100",//辽宁
            "2102",//大连
            "2200",//吉林
            "2300",//黑龙江
            "3100",//上海
            "3200",//江苏
            "3300",//浙江
            "3302",//宁波
            "3400",//安徽
            "3500",//福建
            "3502",//厦门
            "3600",//江西
            "3700",//山东
            "3702",//青岛
            "4100",//河南
            "4200",//湖北
            "4300",//湖南
            "4400",//广东
            "4403",//深圳
            "4500",//广西
            "4600",//海南
            "5000",//重庆
            "5100",//四川
            "5200",//贵州
            "5300",//云南
            "5400",//西藏
            "6100",//陕西
            "6200",//甘肃
            "6300",//青海
            "6400",//宁夏
            "6500"//新疆
    )
    /**
     * Order matters: checkCodeOf treats the last entry as the one that sets ending.
     */
    private val endingCodes: Array<String> = arrayOf("11", "12", "04", "05", "06", "07", "17")


    /**
     * Single characters compared with the type character at index 7 of a 10-character code.
     */
    private val typeCodes = arrayOf("1", "2", "5", "7")
    private val altTypeCodes = arrayOf("3", "6")
    /**
     * Written on every code edit, by the onCreate observer and by checkCodeOf. The focus listener
     * reads it to decide whether to show the code error toast. The setter is public, so outside
     * code may also change it.
     */
    var valid: Boolean = false

    companion object
}
