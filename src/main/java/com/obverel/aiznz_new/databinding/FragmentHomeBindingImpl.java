/*
 * Builds the home binding from an inflated fragment_home tree. mapBindings fills a 42-slot array
 * using the id table, and the constructor casts each slot and passes it by position to
 * FragmentHomeBinding's constructor. It then marks the binding dirty. With no variables or
 * observed fields, mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it.
 */
package com.obverel.aiznz_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obverel.aiznz_new.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 41 in the order listed, and slot 0 is the root that becomes clHome.
        // Each number must match the index read in the constructor: tv_user_name is 4 and is read
        // as bindings[4] for the last argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barStatusImageViewFragmentFakeStatusBar, 1);
        sViewsWithIds.put(R.id.cl_user_info, 2);
        sViewsWithIds.put(R.id.iv_head_img, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.iv_add_device, 5);
        sViewsWithIds.put(R.id.tv_add_device, 6);
        sViewsWithIds.put(R.id.tv_ble_connected, 7);
        sViewsWithIds.put(R.id.ll_home_auto_model, 8);
        sViewsWithIds.put(R.id.ll_auto_set, 9);
        sViewsWithIds.put(R.id.ll_voice_check, 10);
        sViewsWithIds.put(R.id.iv_voice_check, 11);
        sViewsWithIds.put(R.id.ll_smart_mode, 12);
        sViewsWithIds.put(R.id.iv_smart_model_icon, 13);
        sViewsWithIds.put(R.id.iv_smart_model_off, 14);
        sViewsWithIds.put(R.id.ll_easy_mode, 15);
        sViewsWithIds.put(R.id.iv_sleep_model_icon, 16);
        sViewsWithIds.put(R.id.iv_sleep_model_off, 17);
        sViewsWithIds.put(R.id.ll_pressure_mode, 18);
        sViewsWithIds.put(R.id.iv_relieve_model_icon, 19);
        sViewsWithIds.put(R.id.iv_massage_model, 20);
        sViewsWithIds.put(R.id.ll_home_manual_model, 21);
        sViewsWithIds.put(R.id.ll_traction, 22);
        sViewsWithIds.put(R.id.iv_traction_icon, 23);
        sViewsWithIds.put(R.id.tv_traction_args, 24);
        sViewsWithIds.put(R.id.iv_traction_off, 25);
        sViewsWithIds.put(R.id.tv_traction_off, 26);
        sViewsWithIds.put(R.id.ll_breathing, 27);
        sViewsWithIds.put(R.id.iv_breathing_icon, 28);
        sViewsWithIds.put(R.id.tv_breathing_args, 29);
        sViewsWithIds.put(R.id.iv_breathing_off, 30);
        sViewsWithIds.put(R.id.tv_breathing_off, 31);
        sViewsWithIds.put(R.id.ll_led, 32);
        sViewsWithIds.put(R.id.iv_led_icon, 33);
        sViewsWithIds.put(R.id.tv_led_args, 34);
        sViewsWithIds.put(R.id.iv_led_off, 35);
        sViewsWithIds.put(R.id.tv_led_off, 36);
        sViewsWithIds.put(R.id.ll_pillow_height, 37);
        sViewsWithIds.put(R.id.tv_pillow_height, 38);
        sViewsWithIds.put(R.id.iv_pillow_height_sub, 39);
        sViewsWithIds.put(R.id.tv_pillow_height_addsub_num, 40);
        sViewsWithIds.put(R.id.iv_pillow_height_add, 41);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 covers the root at slot 0 plus the highest id slot, 41. mapBindings writes into an
        // array of this size, so it must be larger than every index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentHomeBinding's parameter order, not slot order. bindings[1] is
        // cast to a plain View because that parameter is typed View.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[28]
            , (ImageView) bindings[30]
            , (ImageView) bindings[3]
            , (ImageView) bindings[33]
            , (ImageView) bindings[35]
            , (ImageView) bindings[20]
            , (ImageView) bindings[41]
            , (ImageView) bindings[39]
            , (ImageView) bindings[19]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[23]
            , (ImageView) bindings[25]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[34]
            , (TextView) bindings[36]
            , (TextView) bindings[38]
            , (TextView) bindings[40]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            );
        // No private root field is kept here. The root is the public clHome, so its tag is cleared
        // through that field.
        this.clHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also access
        // under the same monitor.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it now. Until it runs, hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False means executeBindings has run since the last invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at construction. invalidateAll in the constructor body then sets the value
     * to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
