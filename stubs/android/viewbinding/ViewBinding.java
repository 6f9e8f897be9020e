// Stand-in for androidx viewbinding's interface (not served for the support-library era):
// data binding 9.5.0's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
