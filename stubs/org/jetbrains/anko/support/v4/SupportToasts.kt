// Stand-in for Anko Support (org.jetbrains.anko.support.v4, not served): short toasts from a
// support-library Fragment.
package org.jetbrains.anko.support.v4

import android.support.v4.app.Fragment
import android.widget.Toast
import org.jetbrains.anko.toast

fun Fragment.toast(message: CharSequence): Toast = activity!!.toast(message)
