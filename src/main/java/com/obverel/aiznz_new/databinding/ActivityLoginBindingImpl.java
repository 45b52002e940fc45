/*
 * Connects the login layout's views to ActivityLoginBinding and keeps the small rebind state that
 * ViewDataBinding expects. A static table gives each view id a slot; the public constructor has
 * mapBindings walk the root and fill a 15-entry array, and the private constructor passes those
 * entries up by position. State is one dirty-flag word: invalidateAll sets it and requests a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is nonzero.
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
import com.obverel.aiznz_new.weight.PhoneEtView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view. That is why 15 is passed to
        // mapBindings: the root plus these 14 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_guide_anim, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_login_title_1, 4);
        sViewsWithIds.put(R.id.tv_login_title_2, 5);
        sViewsWithIds.put(R.id.ll_login_context, 6);
        sViewsWithIds.put(R.id.my_phone, 7);
        sViewsWithIds.put(R.id.btn_get_sms_code, 8);
        sViewsWithIds.put(R.id.tv_psw_login, 9);
        sViewsWithIds.put(R.id.iv_user_isok_private, 10);
        sViewsWithIds.put(R.id.tv_agreement, 11);
        sViewsWithIds.put(R.id.tv_guest_login, 12);
        sViewsWithIds.put(R.id.tv_guide_anim_msg, 13);
        sViewsWithIds.put(R.id.tv_guide_anim_btn, 14);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: back comes from slot 2,
        // btnGetSmsCode from slot 8 and ivGuideAnim from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (PhoneEtView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on
        // root so later lookups of the view find it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports true for every call.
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
     * Field initializers run after the parent constructor returns, so all 64 bits are set here
     * first. invalidateAll in the constructor body then narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
