/*
 * Maps the password-login layout's views into ActivityLoginPasswordBinding. mapBindings walks the
 * root into a ten-entry array using the id table, and the private constructor passes the entries
 * to the parent in its parameter order. Rebind state is one dirty-flag word: invalidateAll sets
 * it, executeBindings clears it without updating any view, and hasPendingBindings tests it.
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

import com.obverel.aiznz_new.R;
import com.obverel.aiznz_new.weight.PhoneEtView;
import com.obverel.aiznz_new.weight.PswEtView;

public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the nine ids here occupy slots 1 to 9 and
        // mapBindings is given 10.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.my_phone, 2);
        sViewsWithIds.put(R.id.my_psw, 3);
        sViewsWithIds.put(R.id.ll_save_psw, 4);
        sViewsWithIds.put(R.id.iv_save_psw, 5);
        sViewsWithIds.put(R.id.tv_forget_psw, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.iv_user_isok_private, 8);
        sViewsWithIds.put(R.id.tv_agreement, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's, not the slot order: ivSavePsw comes from slot 5 and llSavePsw
        // from slot 4, myPhone from 2 and myPsw from 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (PhoneEtView) bindings[2]
            , (PswEtView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings returns true until executeBindings
        // runs.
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
        // Every id and value is accepted and discarded; the result is true for each call.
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
            // Cleared under the same lock that invalidateAll and hasPendingBindings use, so the
            // flag is read and written consistently across threads.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
