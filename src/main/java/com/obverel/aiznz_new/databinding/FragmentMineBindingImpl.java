/*
 * Creates the mine binding from an inflated fragment_mine tree. mapBindings fills a 21-slot array
 * from the id table. The constructor casts the slots by position into FragmentMineBinding's fields
 * and keeps slot 0, a ScrollView, as its own root field. After that, mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without updating views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 20 in list order. For example, iv_click_sound_state is 17 and is
        // read as bindings[17] for the fourth argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barStatusImageViewFragmentFakeStatusBar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.cl_user_info, 3);
        sViewsWithIds.put(R.id.iv_user_headimg, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.iv_user_info_edit, 6);
        sViewsWithIds.put(R.id.ll_device_conn, 7);
        sViewsWithIds.put(R.id.tv_device_name, 8);
        sViewsWithIds.put(R.id.tv_current_model, 9);
        sViewsWithIds.put(R.id.tv_pillow_height, 10);
        sViewsWithIds.put(R.id.tv_led_color, 11);
        sViewsWithIds.put(R.id.ll_device_conn_no, 12);
        sViewsWithIds.put(R.id.tv_add_device, 13);
        sViewsWithIds.put(R.id.ll_mine_voice_off, 14);
        sViewsWithIds.put(R.id.iv_voice_state, 15);
        sViewsWithIds.put(R.id.ll_mine_click_sound, 16);
        sViewsWithIds.put(R.id.iv_click_sound_state, 17);
        sViewsWithIds.put(R.id.ll_mine_setting, 18);
        sViewsWithIds.put(R.id.ll_about_we, 19);
        sViewsWithIds.put(R.id.ll_help, 20);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold the root at 0 plus ids up to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[17]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        // The cast throws a ClassCastException if the layout root is not a ScrollView.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings returns true right after
        // construction.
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
        // Accepts any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with 0 local fields nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind; no view text or state is set here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit stays set until the constructor's invalidateAll sets the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
