/*
 * Wires the main layout's views into ActivityMainBinding. mapBindings walks the root into a
 * 14-entry array using the id-to-slot table, and the private constructor passes those entries up
 * in the parent's alphabetical parameter order. The only other state is one dirty-flag word:
 * invalidateAll sets it and requests a rebind, executeBindings clears it without changing any
 * view, and hasPendingBindings tests it.
 */
package com.obverel.aiznz_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 13 ids take slots 1 to 13 and slot 0 is the root, hence the array size of 14 below.
        sViewsWithIds.put(R.id.fl_context, 1);
        sViewsWithIds.put(R.id.iv_float_icon, 2);
        sViewsWithIds.put(R.id.fl_float_view, 3);
        sViewsWithIds.put(R.id.iv_float_view_icon, 4);
        sViewsWithIds.put(R.id.tv_float_view_str, 5);
        sViewsWithIds.put(R.id.tv_float_view_time, 6);
        sViewsWithIds.put(R.id.iv_float_view_close_icon, 7);
        sViewsWithIds.put(R.id.ll_main_tab_home, 8);
        sViewsWithIds.put(R.id.iv_tab_home, 9);
        sViewsWithIds.put(R.id.ll_main_tab_explore, 10);
        sViewsWithIds.put(R.id.iv_tab_explore, 11);
        sViewsWithIds.put(R.id.ll_main_tab_mine, 12);
        sViewsWithIds.put(R.id.iv_tab_mine, 13);
    }
    /**
     * The root LinearLayout from slot 0; here it is used only to clear its tag and is not among
     * the parent's fields.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivTabExplore takes slot 11 before ivTabHome at slot 9, because arguments follow the
        // parent's name order, not slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, so assignment rather than OR is enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Discards the id and value and returns true for every call.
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
            // No view is updated; clearing the word under the lock is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
