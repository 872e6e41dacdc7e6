/*
 * Fills one book list row. setListener stores a Book and flags it, and executeBindings copies the
 * book's title into the text view. mapBindings fills 2 slots, the card root and the title view,
 * and finds both by their binding tags, so no id map is needed. The constructor clears those tags
 * and requests a first rebind. That rebind runs with whatever book is set by then, or with none.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Writes the bound book's title into the row's text view on each rebind.
 */
public class BookNameListBindingImpl extends BookNameListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views carry binding tags and neither needs to be found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public BookNameListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 0 is the card root and slot 1 is the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BookNameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.txtBookName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind and 0x1 means a new book. Both bits fall inside the 0x3
                // mask used by executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.listener is accepted, and the value must be a Book or the cast throws.
        if (com.veltevo.myanmarholybible.BR.listener == variableId) {
            setListener((com.veltevo.myanmarholybible.model.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.veltevo.myanmarholybible.model.Book Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marking the book bit is enough to make the next rebind rewrite the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.veltevo.myanmarholybible.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so a setListener that arrives later flags a fresh
        // rebind rather than being lost.
        com.veltevo.myanmarholybible.model.Book listener = mListener;
        java.lang.String listenerTitle = null;

        // Either bit triggers the write. For example, setListener after the first bind leaves
        // flags of 0x1, and 0x1 & 0x3 is 1, so the title is rewritten. Flags of 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null book leaves listenerTitle null, and setText(null) shows an empty row.
                if (listener != null) {
                    // read listener.title
                    listenerTitle = listener.getTitle();
                }
            this.txtBookName.setText(listenerTitle);
        }
    }
}
