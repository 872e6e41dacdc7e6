/*
 * Wires the videos layout's back image to the listener's onBack method and exposes the other views
 * through the ActivityVideosBinding fields. mapBindings fills 8 slots: slot 0 is the root, slot 1
 * is the back image, and slots 2 to 7 are the views in sViewsWithIds. The constructor creates one
 * click callback and sets the full-rebind bit. The first executeBindings attaches that callback to
 * the back image, and each click reads mListener at that moment. setListener therefore only stores
 * the handler and flags it, and nothing needs to be re-attached.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;

/**
 * Routes the back image's clicks to the listener; a click before one is set does nothing.
 */
public class ActivityVideosBindingImpl extends ActivityVideosBinding implements com.veltevo.myanmarholybible.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The back image carries a binding expression, so it is found by its binding tag as slot 1
        // rather than by id. The ids therefore start at slot 2.
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.noInternetLayout, 3);
        sViewsWithIds.put(R.id.imagesLayout, 4);
        sViewsWithIds.put(R.id.imagesTitleTab, 5);
        sViewsWithIds.put(R.id.imagesViewPager, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The back image has no id, so it has no public field. It is kept here only to receive the
     * click listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityVideosBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root, the back image and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example, the
        // no-internet layout in slot 3 is the fifth argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.veltevo.myanmarholybible.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback41 is assigned, so the scheduled rebind has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind, and 0x1 marks a new listener. The constructor relies
                // on 0x2 to attach the callback.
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
        // Only BR.listener is accepted. The value must be a VideosActivity.ClickHandler, or the
        // cast throws ClassCastException.
        if (com.veltevo.myanmarholybible.BR.listener == variableId) {
            setListener((com.veltevo.myanmarholybible.activity.VideosActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.veltevo.myanmarholybible.activity.VideosActivity.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the listener bit is set. executeBindings ignores it because the click path
            // reads mListener at tap time.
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
        // Attaches the callback only on a full rebind. A later setListener alone gives flags of
        // 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.veltevo.myanmarholybible.activity.VideosActivity.ClickHandler listener = mListener;
        // Taps before a listener is set, or after it is cleared to null, do nothing.
        if ((listener) != (null)) {
            listener.onBack();
        }
    }
}
