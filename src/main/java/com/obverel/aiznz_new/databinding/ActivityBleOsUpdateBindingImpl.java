/*
 * Looks up the firmware update layout's views once at construction and passes them to
 * ActivityBleOsUpdateBinding, then tracks pending rebinds in a single flag word. No data flows in:
 * setVariable stores nothing and onFieldChange returns false, so a rebind requested by
 * invalidateAll only clears the flags in executeBindings.
 */
package com.obverel.aiznz_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

public class ActivityBleOsUpdateBindingImpl extends ActivityBleOsUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight ids take slots 1 to 8 and the root takes slot 0, so mapBindings is asked for 9
        // entries.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.ble_no_conn, 2);
        sViewsWithIds.put(R.id.ble_no_new_os, 3);
        sViewsWithIds.put(R.id.tv_new_os_ver, 4);
        sViewsWithIds.put(R.id.ble_new_os, 5);
        sViewsWithIds.put(R.id.tv_new_os_time, 6);
        sViewsWithIds.put(R.id.tv_new_os_explain, 7);
        sViewsWithIds.put(R.id.update, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBleOsUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBleOsUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order: bleNewOs comes second but
        // reads slot 5, and tvNewOsVer reads slot 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, such as the 0x1 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value, storing neither.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 0x1 as soon as the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
