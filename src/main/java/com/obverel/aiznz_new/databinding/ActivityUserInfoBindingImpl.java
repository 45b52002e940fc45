/*
 * Concrete binding for the user-info layout. mapBindings walks the LinearLayout root and drops
 * each of eighteen id-tagged views into the slot set in sViewsWithIds, giving a nineteen-slot
 * array. The private constructor casts the slots to their widget types and passes them to the
 * parent in its parameter order. It then clears the root tag, tags the root with this binding and
 * marks it dirty. No variables or observables exist, so the later rebind only resets the dirty
 * flag.
 */
package com.obverel.aiznz_new.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obverel.aiznz_new.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 are fixed here. Every slot read in the constructor must appear in this
        // table, and the array size given to mapBindings must stay at the largest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.iv_head_img, 2);
        sViewsWithIds.put(R.id.ll_user_name, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.ll_user_phone, 5);
        sViewsWithIds.put(R.id.tv_user_phone, 6);
        sViewsWithIds.put(R.id.ll_boy, 7);
        sViewsWithIds.put(R.id.iv_boy_icon, 8);
        sViewsWithIds.put(R.id.tv_boy_str, 9);
        sViewsWithIds.put(R.id.ll_girl, 10);
        sViewsWithIds.put(R.id.iv_girl_icon, 11);
        sViewsWithIds.put(R.id.tv_girl_str, 12);
        sViewsWithIds.put(R.id.ll_user_age, 13);
        sViewsWithIds.put(R.id.tv_user_age, 14);
        sViewsWithIds.put(R.id.ll_user_height, 15);
        sViewsWithIds.put(R.id.tv_user_height, 16);
        sViewsWithIds.put(R.id.ll_user_weight, 17);
        sViewsWithIds.put(R.id.tv_user_weight, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 mapped views plus the root in slot 0. Adding an id to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is alphabetical by field, so slots are read out of order: ivBoyIcon
        // takes slot 8 and ivHeadImg slot 2. llBoy and llGirl are cast to ShapeLinearLayout from
        // slots 7 and 10. Each cast must match the widget type the layout uses for that id.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ShapeLinearLayout) bindings[7]
            , (ShapeLinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared here. setRootTag
        // then records this binding on the root so that bind and getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the sole flag; raising it requests one rebind.
            mDirtyFlags = 0x1L;
        }
        // The rebind is posted rather than run inline, so several invalidations before the next
        // frame collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same monitor that guards the writers.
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
            // No expressions are evaluated; resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones before the constructor body runs; invalidateAll then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
