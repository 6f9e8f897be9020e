package cn.weldato.invoiceexperts.model

import android.app.DatePickerDialog

/**
 * What a date picker opens with; month counts from 0, as DatePickerDialog takes it.
 */
class DatePickerExtra(val listener: DatePickerDialog.OnDateSetListener, val year: Int, val month: Int, val dayOfMonth: Int)
