// Stand-in for Anko Commons (org.jetbrains.anko, not served): dimension resources in pixels.
package org.jetbrains.anko

import android.content.Context
import android.support.annotation.DimenRes

fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)
