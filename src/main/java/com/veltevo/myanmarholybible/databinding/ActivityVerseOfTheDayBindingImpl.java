/*
 * Concrete binding for the verse-of-the-day layout. The constructor pulls views from the inflated
 * tree into a four-slot array, keeps the root LinearLayoutCompat and an image view, and builds one
 * click callback for that image view. Dirty bits in mDirtyFlags are guarded by synchronized(this)
 * and tell executeBindings what to redo, and only bit 0x2, set by invalidateAll, triggers any
 * work. A tap goes through _internalCallbackOnClick, which calls onBack on whatever handler
 * mListener holds at that moment.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;

public class ActivityVerseOfTheDayBindingImpl extends ActivityVerseOfTheDayBinding implements com.veltevo.myanmarholybible.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array, so slot 2 becomes frameLayout and
        // slot 3 containerLayout, while slots 0 and 1 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.containerLayout, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityVerseOfTheDayBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers slots 0 to 3: the root, the image view and the two id-mapped
        // FrameLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVerseOfTheDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.veltevo.myanmarholybible.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first rebind finds mCallback22 already built and attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (com.veltevo.myanmarholybible.BR.listener == variableId) {
            setListener((com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings ignores it, so no listener is re-attached.
            // A new or null handler still takes effect at once because the callback reads
            // mListener on every tap.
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
            // Copying and zeroing the flags under the lock means a flag set during this pass is
            // kept for the next one. Without the reset, hasPendingBindings would keep returning
            // true.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity.ClickHandler listener = mListener;

        // Flags 0x1 from setListener alone skip this block, while 0x2 or 0x3 attach the callback.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity.ClickHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The field is read once into a local, so the null check and the call use the same handler
        // even if setListener runs meanwhile. With no handler the tap is ignored, and sourceId is
        // not checked because only one callback exists.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBack();
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
