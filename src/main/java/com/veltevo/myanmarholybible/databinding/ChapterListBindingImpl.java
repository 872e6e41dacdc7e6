/*
 * Builds a chapter tile binding. mapBindings puts the card root in slot 0 and finds the number
 * view by id in slot 1. Because the tile binds no expressions, the dirty flag only tracks whether
 * a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;

/**
 * The tile has no variables; this class only finds its views.
 */
public class ChapterListBindingImpl extends ChapterListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The number view is found by id. The card needs no entry because, as the root, it always
        // takes slot 0.
        sViewsWithIds.put(R.id.txtChapterNumber, 1);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ChapterListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the card root and the number view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only the root carries a binding tag, so only its tag is cleared. The number view's tag
        // is left as it is.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and means "everything". hasPendingBindings reports true
                // until the next executeBindings runs.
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
        // Returning false tells callers that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
