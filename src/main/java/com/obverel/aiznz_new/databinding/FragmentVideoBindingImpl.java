/*
 * Binds the video fragment layout, whose root is a ScrollView, to six child views and tracks
 * whether a rebind is pending. The static id table tells mapBindings which array slot each view
 * goes into, and the private constructor casts those slots into the superclass fields. Dirty flags
 * are guarded by this object's lock. invalidateAll sets them and executeBindings clears them. The
 * layout has no variables or observed fields, so clearing the flags is all a rebind does.
 */
package com.obverel.aiznz_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.WorkFrequencyView;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 6, and slot 0 holds the root, which is why
        // mapBindings is asked for 7 slots. The constructor must read these same slot numbers:
        // slot 3 is cast to WorkFrequencyView and slot 6 to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_gears_title, 1);
        sViewsWithIds.put(R.id.ll_slow_fast, 2);
        sViewsWithIds.put(R.id.cv_gears, 3);
        sViewsWithIds.put(R.id.ll_duration_min, 4);
        sViewsWithIds.put(R.id.tv_breath_time, 5);
        sViewsWithIds.put(R.id.iv_start_selected, 6);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never reacting
        // to a change.
        super(bindingComponent, root, 0
            , (WorkFrequencyView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's own tag is cleared, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the single flag bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings has run.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
     * This starts with every bit set, so any check made before the constructor's invalidateAll
     * narrows it to 0x1 sees pending work. Only 0 counts as bound.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
