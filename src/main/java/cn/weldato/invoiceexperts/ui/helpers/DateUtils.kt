/*
 * Opens a date picker from the values in a DatePickerExtra, and converts between Calendar and
 * yyyy-MM-dd text.
 */
package cn.weldato.invoiceexperts.ui.helpers

import android.app.Activity
import android.app.DatePickerDialog
import cn.weldato.invoiceexperts.model.DatePickerExtra
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    fun showDatePicker(activity: Activity, extra: DatePickerExtra) {
        DatePickerDialog(activity, extra.listener, extra.year, extra.month, extra.dayOfMonth).show()
    }

    /**
     * Locale.ROOT keeps the digits and the pattern the same whatever the device locale is.
     */
    fun formatDate(date: Calendar): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date.time)!!

    fun parseDate(date: String): Calendar {
        return Calendar.getInstance().also {
            // parse throws ParseException when the text does not begin with such a date. The time
            // of day becomes midnight in the default time zone, and lenient parsing rolls a month
            // of 13 into the next year.
            it.time = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date)
        }!!
    }
}
