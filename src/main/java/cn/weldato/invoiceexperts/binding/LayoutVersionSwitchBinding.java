/*
 * Binds a version-switch card to the SettingsStore.INSTANCE singleton rather than to a set
 * variable. Two sources are watched: the count value picks which radio button is checked, and the
 * user info supplies the text of both buttons. Their changes set bits 0x1 and 0x2 in the dirty
 * mask and invalidateAll sets 0x4. executeBindings takes and clears the mask under the lock and
 * updates only what those bits cover. radioButton2 shows the team name and is hidden when that
 * name is empty.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.dao.SettingsStore;
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspUserInfo;
import cn.weldato.invoiceexperts.dao.bean.rsp.data.TeamData;

public class LayoutVersionSwitchBinding extends VersionSwitchBinding {

    /**
     * No layouts are included, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray idToViewMap;

    static {
        // These ids fill slots 3 to 7; slots 0 to 2 hold the card and the two radio buttons.
        idToViewMap = new SparseIntArray();
        idToViewMap.put(R.id.tv_tilte, 3);
        idToViewMap.put(R.id.rg_switch, 4);
        idToViewMap.put(R.id.ll_button, 5);
        idToViewMap.put(R.id.tv_cancel, 6);
        idToViewMap.put(R.id.tv_confirm, 7);

    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final RadioButton radioButton2;

    public LayoutVersionSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, idToViewMap));
    }

    private LayoutVersionSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local id 0 is the count value and id 1 is the user info field.
        super(bindingComponent, root, 2, (LinearLayout) bindings[5],
                (RadioButton) bindings[1], (RadioGroup) bindings[4],
                (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[3]
        );
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        radioButton2 = (RadioButton) bindings[2];
        radioButton2.setTag(null);
        // radioButton is the superclass field taken from slot 1, so its tag is cleared here too.
        radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable to store because all values come from SettingsStore.INSTANCE; the
        // method reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local ids match the registration calls in executeBindings: 0 for the count
                // value, 1 for the user info.
                return onSafeDataIntChange((SafeDataInt) object, fieldId);
            case 1:
                return onUserInfoChange((ObservableField<RspUserInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onSafeDataIntChange(SafeDataInt SafeDataInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 means the held RspUserInfo was replaced; it sets 0x2 and asks for a rebind, while
     * other field ids are ignored.
     */
    private boolean onUserInfoChange(ObservableField<RspUserInfo> UserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so changes made during this pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelUserInfoName = null;
        boolean viewModelCountDataIntValueIsType1 = false;
        boolean viewModelUserInfoTeamDataTeamNameIsEmpty = false;
        RspUserInfo viewModelUserInfoGet = null;
        SettingsStore viewModel = SettingsStore.INSTANCE;
        SafeDataInt viewModelCountData = null;
        ObservableField<RspUserInfo> viewModelUserInfo = null;

        int viewModelUserInfoTeamDataTeamNameViewGoneViewVisible = 0;
        boolean viewModelCountDataIntValueIsType2 = false;
        String viewModelUserInfoTeamDataTeamName = null;
        TeamData viewModelUserInfoTeamData = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means the count value changed or everything was invalidated.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelCountData = viewModel.getCountData();
                }
                // The count value is registered with updateLiveDataRegistration, whereas the user
                // info ObservableField at id 1 uses updateRegistration.
                updateLiveDataRegistration(0, viewModelCountData);

                // safeUnbox maps null to 0. Example: 2 checks radioButton2 and unchecks
                // radioButton, 1 does the reverse, and 0, null or any other value leaves both
                // unchecked.
                int viewModelCountDataIntValue = ViewDataBinding.safeUnbox(
                        viewModelCountData != null ? viewModelCountData.getIntValue() : null);
                viewModelCountDataIntValueIsType1 = viewModelCountDataIntValue == 1;
                viewModelCountDataIntValueIsType2 = viewModelCountDataIntValue == 2;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelCountDataIntValueIsType1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelCountDataIntValueIsType2) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                updateRegistration(1, viewModelUserInfo);


                // Each link of userInfo.get().team_data.team_name is checked for null; any missing
                // link leaves the team name null.
                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }
                if (viewModelUserInfoGet != null) {
                    // read viewModel.userInfo.get().name
                    viewModelUserInfoName = viewModelUserInfoGet.getName();
                    // read viewModel.userInfo.get().team_data
                    viewModelUserInfoTeamData = viewModelUserInfoGet.getTeam_data();
                }


                if (viewModelUserInfoTeamData != null) {
                    // read viewModel.userInfo.get().team_data.team_name
                    viewModelUserInfoTeamDataTeamName = viewModelUserInfoTeamData.getTeam_name();
                }


                // TextUtils.isEmpty treats null and "" alike, so a missing or blank team name both
                // hide radioButton2.
                viewModelUserInfoTeamDataTeamNameIsEmpty = TextUtils.isEmpty(viewModelUserInfoTeamDataTeamName);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelUserInfoTeamDataTeamNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.userInfo.get().team_data.team_name) ? View.GONE : View.VISIBLE
                viewModelUserInfoTeamDataTeamNameViewGoneViewVisible = viewModelUserInfoTeamDataTeamNameIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton2, viewModelCountDataIntValueIsType2);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelCountDataIntValueIsType1);
        }
        // On a user info change or a full invalidate, both texts and radioButton2's visibility are
        // set together; the checked states are left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.radioButton2, viewModelUserInfoTeamDataTeamName);
            this.radioButton2.setVisibility(viewModelUserInfoTeamDataTeamNameViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.radioButton, viewModelUserInfoName);
        }
    }
}
