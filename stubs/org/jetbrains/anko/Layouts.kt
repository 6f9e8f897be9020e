// Stand-in for Anko (org.jetbrains.anko, not served): the layout size constant.
package org.jetbrains.anko

import android.view.ViewGroup

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
