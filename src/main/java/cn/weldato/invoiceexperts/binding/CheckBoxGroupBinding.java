/*
 * Two-way binds six check boxes to the first six CheckableItem entries of a JobPositionViewModel's
 * positions list. Each box shows its item's name and checked state, and a tap on the card root
 * calls submit. executeBindings reads items 0 to 5, registers each item's ObservableBoolean in a
 * local field slot and pushes text and checked state to the boxes. Six InverseBindingListeners
 * carry user toggles back into those observables. dirtyFlags, guarded by the object's lock, links
 * the two directions: bits 0x1 to 0x20 mark a changed slot, 0x40 a new view model and 0x80 a full
 * invalidate.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import cn.weldato.invoiceexperts.viewmodel.filter.CheckableItem;
import cn.weldato.invoiceexperts.viewmodel.filter.JobPositionViewModel;

import java.util.List;

/**
 * The viewModel and cardRoot fields come from LayoutJobBinding; cardRoot is the view handed to the
 * superclass constructor from bindings[7].
 */
public class CheckBoxGroupBinding extends LayoutJobBinding implements cn.weldato.invoiceexperts.generated.callback.ClickHandler.Listener {
    /**
     * When the user toggles checkBoxOne, writes its new state into positions[0].checked. A null at
     * any step (view model, list, item or observable) makes it a no-op. Setting the observable
     * notifies slot 4, which marks bit 0x10 and schedules a rebind that writes the same value back
     * to the box.
     */
    private InverseBindingListener checkedListenerOne = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxOne.isChecked();

            final JobPositionViewModel viewModel = CheckBoxGroupBinding.this.viewModel;
            final boolean hasViewModel = viewModel != null ? true : false;

            if (hasViewModel) {
                final List<CheckableItem> positions = viewModel.getPositions();
                final boolean haspositions = positions != null ? true : false;

                if (haspositions) {
                    // getFromList yields null for an index past the end of the list, so a list
                    // with no first entry ends the chain here.
                    final CheckableItem one = getFromList(positions,0);
                    final boolean hasOne = one != null ? true : false;

                    if (hasOne) {
                        final ObservableBoolean observable =  one.getChecked();
                        final boolean hasObservable = observable != null ? true : false;

                        if (hasObservable) {
                            observable.set(checked);

                        }
                    }
                }
            }

        }
    };
    /**
     * Same chain as checkedListenerOne for checkBoxTwo and positions[1]; the write reaches slot 2
     * and bit 0x4.
     */
    private InverseBindingListener checkedListenerTwo = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxTwo.isChecked();
            final JobPositionViewModel viewModel = CheckBoxGroupBinding.this.viewModel;
            final boolean hasViewModel = viewModel != null ? true : false;

            if (hasViewModel) {
                final List<CheckableItem> positions = viewModel.getPositions();
                final boolean haspositions = positions != null ? true : false;

                if (haspositions) {
                    final CheckableItem two = getFromList(positions,1);
                    final boolean hasTwo = two != null ? true : false;

                    if (hasTwo) {
                        final ObservableBoolean observable =  two.getChecked();
                        final boolean hasObservable = observable != null ? true : false;

                        if (hasObservable) {
                            observable.set(checked);

                        }
                    }
                }
            }

        }
    };
    /**
     * Same chain for checkBoxThree and positions[2]; the write reaches slot 0 and bit 0x1.
     */
    private InverseBindingListener checkedListenerThree = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxThree.isChecked();
            final JobPositionViewModel viewModel = CheckBoxGroupBinding.this.viewModel;
            final boolean hasViewModel = viewModel != null ? true : false;

            if (hasViewModel) {
                final List<CheckableItem> positions = viewModel.getPositions();
                final boolean haspositions = positions != null ? true : false;

                if (haspositions) {
                    final CheckableItem three = getFromList(positions,2);
                    final boolean hasThree = three != null ? true : false;

                    if (hasThree) {
                        final ObservableBoolean observable =  three.getChecked();
                        final boolean hasObservable = observable != null ? true : false;

                        if (hasObservable) {
                            observable.set(checked);

                        }
                    }
                }
            }

        }
    };
    /**
     * Same chain for checkBoxFour and positions[3]; the write reaches slot 5 and bit 0x20.
     */
    private InverseBindingListener checkedListenerFour = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxFour.isChecked();

            final JobPositionViewModel viewModel = CheckBoxGroupBinding.this.viewModel;
            final boolean hasViewModel = viewModel != null ? true : false;

            if (hasViewModel) {
                final List<CheckableItem> positions = viewModel.getPositions();
                final boolean haspositions = positions != null ? true : false;

                if (haspositions) {
                    final CheckableItem four = getFromList(positions, 3);
                    final boolean hasFour = four != null ? true : false;

                    if (hasFour) {
                        final ObservableBoolean observable = four.getChecked();
                        final boolean hasObservable = observable != null ? true : false;

                        if (hasObservable) {
                            observable.set(checked);

                        }
                    }
                }
            }
        }
    };
    /**
     * Same chain for checkBoxFive and positions[4]; the write reaches slot 1 and bit 0x2.
     */
    private InverseBindingListener checkedListenerFive = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxFive.isChecked();
            final JobPositionViewModel viewModel = CheckBoxGroupBinding.this.viewModel;
            final boolean hasViewModel = viewModel != null ? true : false;

            if (hasViewModel) {
                final List<CheckableItem> positions = viewModel.getPositions();
                final boolean haspositions = positions != null ? true : false;

                if (haspositions) {
                    final CheckableItem five = getFromList(positions, 4);
                    final boolean hasFive = five != null ? true : false;

                    if (hasFive) {
                        final ObservableBoolean observable = five.getChecked();
                        final boolean hasObservable = observable != null ? true : false;

                        if (hasObservable) {
                            observable.set(checked);

                        }
                    }
                }
            }

        }
    };

    /**
     * Same chain for checkBoxSix and positions[5]; the write reaches slot 3 and bit 0x8.
     */
    private InverseBindingListener checkedListenerSix = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBoxSix.isChecked();
            final JobPositionViewModel viewModel = CheckBoxGroupBinding.this.viewModel;
            final boolean hasViewModel = viewModel != null ? true : false;

            if (hasViewModel) {
                final List<CheckableItem> positions = viewModel.getPositions();
                final boolean haspositions = positions != null ? true : false;

                if (haspositions) {
                    final CheckableItem six = getFromList(positions, 5);
                    final boolean hasSix = six != null ? true : false;

                    if (hasSix) {
                        final ObservableBoolean observable = six.getChecked();
                        final boolean hasObservable = observable != null ? true : false;

                        if (hasObservable) {
                            observable.set(checked);

                        }
                    }
                }
            }

        }
    };

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final CheckBox checkBoxOne;
    @NonNull
    private final CheckBox checkBoxTwo;
    @NonNull
    private final CheckBox checkBoxThree;
    @NonNull
    private final CheckBox checkBoxFour;
    @NonNull
    private final CheckBox checkBoxFive;
    @NonNull
    private final CheckBox checkBoxSix;
    /**
     * One callback serves the only clickable view, cardRoot, so onClick ignores its viewId.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // dirty flag
    private long dirtyFlags = -1;
    public CheckBoxGroupBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 makes mapBindings return eight views: index 0 is the card, 1 to 6 are the
        // check boxes in order and 7 is the card root passed up to LayoutJobBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CheckBoxGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field slots, one for each ObservableBoolean that
        // executeBindings registers in slots 0 to 5.
        super(bindingComponent, root, 6
                , (CardView) bindings[7]);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.checkBoxOne = (CheckBox) bindings[1];
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo = (CheckBox) bindings[2];
        this.checkBoxTwo.setTag(null);
        this.checkBoxThree = (CheckBox) bindings[3];
        this.checkBoxThree.setTag(null);
        this.checkBoxFour = (CheckBox) bindings[4];
        this.checkBoxFour.setTag(null);
        this.checkBoxFive = (CheckBox) bindings[5];
        this.checkBoxFive.setTag(null);
        this.checkBoxSix = (CheckBox) bindings[6];
        this.checkBoxSix.setTag(null);
        // Clears the tag that mapBindings used to find each view.
        this.cardRoot.setTag(null);
        setRootTag(root);

        this.clickCallback = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so a full invalidate recomputes every
            // name and checked state and also reinstalls the check and click listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 matches the id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (4 == variableId) {
            setViewModel((JobPositionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JobPositionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every per-item mask but not in 0x80. A new view model therefore re-reads
            // the list, re-registers every observable and resets every name, but leaves the
            // listeners alone.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration. Returning true tells
        // ViewDataBinding that something changed and a rebind is needed; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onItemZeroChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onItemOneChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onItemTwoChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onItemThreeChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onItemFourChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onItemFiveChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds positions[2].checked, so bit 0x1 refreshes only checkBoxThree.
     * ObservableBoolean.set notifies with fieldId 0, which is the case accepted here.
     */
    private boolean onItemZeroChanged(ObservableBoolean ItemZero, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds positions[4].checked; bit 0x2 refreshes checkBoxFive.
     */
    private boolean onItemOneChanged(ObservableBoolean ItemOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds positions[1].checked; bit 0x4 refreshes checkBoxTwo.
     */
    private boolean onItemTwoChanged(ObservableBoolean ItemTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds positions[5].checked; bit 0x8 refreshes checkBoxSix.
     */
    private boolean onItemThreeChanged(ObservableBoolean ItemThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds positions[0].checked; bit 0x10 refreshes checkBoxOne.
     */
    private boolean onItemFourChanged(ObservableBoolean ItemFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds positions[3].checked; bit 0x20 refreshes checkBoxFour.
     */
    private boolean onItemFiveChanged(ObservableBoolean ItemFive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change signalled during this pass sets
        // fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textValTwo = null;
        boolean positionsTwoChecked = false;
        java.lang.String textValThree = null;
        boolean positionsThreeChecked = false;
        boolean positionsFiveChecked = false;
        java.lang.String textValFive = null;
        boolean positionsFourChecked = false;
        java.lang.String textValOne = null;
        boolean positionsOneChecked = false;
        java.lang.String textValFour = null;
        java.lang.String textValSix = null;
        boolean positionsSixChecked = false;

        cn.weldato.invoiceexperts.viewmodel.filter.JobPositionViewModel viewModel = this.viewModel;
        // 0xff covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0xffL) != 0) {

                    // read viewModel.positions
                    java.util.List<cn.weldato.invoiceexperts.viewmodel.filter.CheckableItem> positions = null;
                    // With a null view model, positions stays null and every item below is null.
                    // All boxes then end up unchecked with null text.
                    if (viewModel != null) {
                        // read viewModel.getPositions()
                        positions = viewModel.getPositions();
                    }
                    // 0xc1 combines invalidate, new view model and slot 0. For example, if only
                    // positions[2].checked changed, dirtyFlags is 0x1: only this block and the
                    // 0xc1 setChecked below run, and the other five boxes are left untouched.
                    if ((dirtyFlags & 0xc1L) != 0) {

                            // read positions.get(2)
                            cn.weldato.invoiceexperts.viewmodel.filter.CheckableItem positionsLevelTwo = null;
                            if (positions != null) {
                                positionsLevelTwo = getFromList(positions, 2);
                            }

                            // read positions.get(2).checked
                            ObservableBoolean positionsLevelTwoChecked = positionsLevelTwo != null ? positionsLevelTwo.getChecked() : null;
                            // Replaces whatever observable slot 0 held with this one and listens
                            // to it; a null unregisters the slot. This keeps the listener on the
                            // current item after the list or view model changes.
                            updateRegistration(0, positionsLevelTwoChecked);

                        // read positions.get(2).checked.get()
                        positionsThreeChecked = positionsLevelTwoChecked != null ? positionsLevelTwoChecked.get() : false;

                        // Names are plain getters with no registration, so they are read only on
                        // 0x40 or 0x80. A name changed inside an item does not appear until the
                        // view model is set again or invalidateAll runs.
                        if ((dirtyFlags & 0xc0L) != 0 && positionsLevelTwo != null) {
                            // read positions.get(2).name
                            textValThree = positionsLevelTwo.getName();
                        }
                    }
                    // 0xc8 adds slot 3, which tracks positions[5] for checkBoxSix.
                    if ((dirtyFlags & 0xc8L) != 0) {

                            // read positions.get(5)
                            cn.weldato.invoiceexperts.viewmodel.filter.CheckableItem positionsLevelFive = null;
                            if (positions != null) {
                                positionsLevelFive = getFromList(positions, 5);
                            }

                        if ((dirtyFlags & 0xc0L) != 0 && positionsLevelFive != null) {
                            // read positions.get(5).name
                            textValSix = positionsLevelFive.getName();
                        }

                            // read positions.get(5).checked
                            ObservableBoolean positionsLevelFiveChecked = positionsLevelFive != null ? positionsLevelFive.getChecked() : null;
                            // Slot 3 now follows positions[5].checked.
                            updateRegistration(3, positionsLevelFiveChecked);

                        // read positions.get(5).checked.get()
                        positionsSixChecked = positionsLevelFiveChecked != null ? positionsLevelFiveChecked.get() : false;
                    }
                    // 0xc2 adds slot 1, which tracks positions[4] for checkBoxFive.
                    if ((dirtyFlags & 0xc2L) != 0) {

                            // read positions.get(4)
                            cn.weldato.invoiceexperts.viewmodel.filter.CheckableItem positionsLevelFour = null;
                            if (positions != null) {
                                positionsLevelFour = getFromList(positions, 4);
                            }

                        if ((dirtyFlags & 0xc0L) != 0 && positionsLevelFour != null) {
                            // read positions.get(4).name
                            textValFive = positionsLevelFour.getName();
                        }

                            // read positions.get(4).checked
                            ObservableBoolean positionsLevelFourChecked = positionsLevelFour != null ? positionsLevelFour.getChecked() : null;
                            // Slot 1 now follows positions[4].checked.
                            updateRegistration(1, positionsLevelFourChecked);

                        // read positions.get(4).checked.get()
                        positionsFiveChecked = positionsLevelFourChecked != null ? positionsLevelFourChecked.get() : false;
                    }
                    // 0xc4 adds slot 2, which tracks positions[1] for checkBoxTwo.
                    if ((dirtyFlags & 0xc4L) != 0) {

                            // read positions.get(1)
                            cn.weldato.invoiceexperts.viewmodel.filter.CheckableItem positionsLevelOne = null;
                            if (positions != null) {
                                positionsLevelOne = getFromList(positions, 1);
                            }

                            // read positions.get(1).checked
                            ObservableBoolean positionsLevelOneChecked = positionsLevelOne != null ? positionsLevelOne.getChecked() : null;
                            // Slot 2 now follows positions[1].checked.
                            updateRegistration(2, positionsLevelOneChecked);

                        // read positions.get(1).checked.get()
                        boolean positionsLevelOneCheckedGet = false;
                        if (positionsLevelOneChecked != null) {
                            positionsLevelOneCheckedGet = positionsLevelOneChecked.get();
                        }
                        positionsTwoChecked = positionsLevelOneCheckedGet;
                        if ((dirtyFlags & 0xc0L) != 0 && positionsLevelOne != null) {
                            // read positions.get(1).name
                            textValTwo = positionsLevelOne.getName();
                        }
                    }
                    // 0xd0 adds slot 4, which tracks positions[0] for checkBoxOne.
                    if ((dirtyFlags & 0xd0L) != 0) {

                            // read positions.get(0)
                            cn.weldato.invoiceexperts.viewmodel.filter.CheckableItem positionsLevelZero = null;
                            if (positions != null) {
                                positionsLevelZero = getFromList(positions, 0);
                            }

                            // read positions.get(0).checked
                            ObservableBoolean positionsLevelZeroChecked = positionsLevelZero != null ? positionsLevelZero.getChecked() : null;
                            // Slot 4 now follows positions[0].checked.
                            updateRegistration(4, positionsLevelZeroChecked);

                        // read positions.get(0).checked.get()
                        boolean positionsLevelZeroCheckedGet = false;
                        if (positionsLevelZeroChecked != null) {
                            positionsLevelZeroCheckedGet = positionsLevelZeroChecked.get();
                        }
                        positionsOneChecked = positionsLevelZeroCheckedGet;
                        if ((dirtyFlags & 0xc0L) != 0 && positionsLevelZero != null) {
                            // read positions.get(0).name
                            textValOne = positionsLevelZero.getName();
                        }
                    }
                    // 0xe0 adds slot 5, which tracks positions[3] for checkBoxFour.
                    if ((dirtyFlags & 0xe0L) != 0) {

                            // read positions.get(3)
                            cn.weldato.invoiceexperts.viewmodel.filter.CheckableItem positionsLevelThree = null;
                            if (positions != null) {
                                positionsLevelThree = getFromList(positions, 3);
                            }

                        if ((dirtyFlags & 0xc0L) != 0 && positionsLevelThree != null) {
                            // read positions.get(3).name
                            textValFour = positionsLevelThree.getName();
                        }

                            // read positions.get(3).checked
                            ObservableBoolean positionsLevelThreeChecked = positionsLevelThree != null ? positionsLevelThree.getChecked() : null;
                            // Slot 5 now follows positions[3].checked.
                            updateRegistration(5, positionsLevelThreeChecked);

                        // read positions.get(3).checked.get()
                        positionsFourChecked = positionsLevelThreeChecked != null ? positionsLevelThreeChecked.get() : false;
                    }
        }
        // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs.
        // This stops the echo from the inverse listener's own write from looping.
        if ((dirtyFlags & 0xd0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, positionsOneChecked);
        }
        // All six texts are written together because they share the 0xc0 condition; boxes whose
        // item is missing get null text.
        if ((dirtyFlags & 0xc0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxOne, textValOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxTwo, textValTwo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxThree, textValThree);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxFour, textValFour);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxFive, textValFive);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxSix, textValSix);
        }
        // Only a full invalidate installs listeners, which happens once after construction.
        // Passing a null OnCheckedChangeListener leaves just the inverse listener to run on each
        // toggle.
        if ((dirtyFlags & 0x80L) != 0) {

            // The adapter wraps checkedListenerOne so that every change in checkBoxOne's checked
            // state calls its onChange.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxOne, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerOne);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerTwo);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxThree, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerThree);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxFour, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerFour);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxFive, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerFive);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxSix, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListenerSix);

            // Taps on the card root go to onClick, which calls submit.
            this.cardRoot.setOnClickListener(this.clickCallback);
        }
        // Each remaining setChecked uses the same mask as the block that computed its value, so a
        // box is written only when its own item, the view model or the whole binding changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, positionsTwoChecked);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, positionsThreeChecked);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxFour, positionsFourChecked);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxFive, positionsFiveChecked);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBoxSix, positionsSixChecked);
        }
    }
    // callback impls
    @Override
    public final void onClick(int viewId, android.view.View handler) {
        // viewModel
        cn.weldato.invoiceexperts.viewmodel.filter.JobPositionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read at tap time; when it is null the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.submit();
        }
    }

}
