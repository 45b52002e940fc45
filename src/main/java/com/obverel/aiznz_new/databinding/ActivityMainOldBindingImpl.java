/*
 * Connects the main_old layout's views to ActivityMainOldBinding. mapBindings walks the root into
 * a 16-entry array, and the private constructor passes the entries to the parent in the parent's
 * name order. Because the root DrawerLayout is itself a public field, no separate root reference
 * is kept, and its tag is cleared through mainSidebarDrawer. Rebind state is one dirty-flag word:
 * invalidateAll sets it, executeBindings clears it without touching views, and hasPendingBindings
 * tests it.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.obverel.aiznz_new.R;

public class ActivityMainOldBindingImpl extends ActivityMainOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these 15 ids fill slots 1 to 15 and mapBindings receives 16.
        sViewsWithIds.put(R.id.iv_main_ble_status, 1);
        sViewsWithIds.put(R.id.main_sidebar_on_off_iv, 2);
        sViewsWithIds.put(R.id.iv_main_setting, 3);
        sViewsWithIds.put(R.id.fl_context, 4);
        sViewsWithIds.put(R.id.ll_main_tab_towing, 5);
        sViewsWithIds.put(R.id.tv_home_tab_traction, 6);
        sViewsWithIds.put(R.id.ll_main_tab_sleepaid, 7);
        sViewsWithIds.put(R.id.tv_home_tab_sleepaid, 8);
        sViewsWithIds.put(R.id.ll_main_tab_adjust, 9);
        sViewsWithIds.put(R.id.tv_home_tab_adjust, 10);
        sViewsWithIds.put(R.id.main_sidebar_tips, 11);
        sViewsWithIds.put(R.id.main_sidebar_about_us, 12);
        sViewsWithIds.put(R.id.main_sidebar_private_statement, 13);
        sViewsWithIds.put(R.id.main_sidebar_user_statement, 14);
        sViewsWithIds.put(R.id.ll_user_destroy, 15);
    }

    public ActivityMainOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMainOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, flContext, is slot 4, and mainSidebarDrawer is slot 0 cast to
        // DrawerLayout; a root of another type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[12]
            , (DrawerLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // mainSidebarDrawer is the root, so this clears the root's tag before setRootTag records
        // this binding on it.
        this.mainSidebarDrawer.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until executeBindings clears
        // the flag.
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
        // Accepts and discards any id and value, returning true.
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
     * The initializer sets all bits after the parent constructor returns, and invalidateAll in the
     * constructor body then reduces them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
