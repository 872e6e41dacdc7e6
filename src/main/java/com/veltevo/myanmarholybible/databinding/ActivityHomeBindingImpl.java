/*
 * Wires the home layout's centre image to the click handler. mapBindings fills 6 slots: slot 0 is
 * the root, slot 1 is the centre image, and slots 2 to 5 are the views with ids. The constructor
 * creates one click callback and marks every binding dirty. The first executeBindings then
 * attaches that callback to the image. When a click arrives, the callback reads mClick at that
 * moment, so setClick never needs to re-attach the listener.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;

/**
 * Routes the centre image's clicks to the click handler; a click before one is set does nothing.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements com.veltevo.myanmarholybible.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The centre image is absent from this map because it holds a binding expression and is
        // found by its binding tag as slot 1. The ids therefore start at slot 2.
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.homeScreenCentreIcon, 3);
        sViewsWithIds.put(R.id.customBottomBar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Built once in the constructor with this binding and source id 1. Clicks come back through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, the bottom bar sits
        // in slot 4 but is the first argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.homeScreenCentreImage.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.veltevo.myanmarholybible.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is assigned, because the rebind it schedules attaches that
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "rebind everything" bit, and 0x1 marks a new click handler. Setting
                // only 0x2 here still covers the handler.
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
        // Only BR.click is accepted. Any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (com.veltevo.myanmarholybible.BR.click == variableId) {
            setClick((com.veltevo.myanmarholybible.activity.HomeActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.veltevo.myanmarholybible.activity.HomeActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only the handler bit. executeBindings does not act on it, because the click
            // path reads mClick when the user taps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.veltevo.myanmarholybible.BR.click);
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
        // The listener is attached only on a full invalidation, such as the one from the
        // constructor. With flags of 0x1 alone, 0x1 & 0x2 is 0 and nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.homeScreenCentreImage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.veltevo.myanmarholybible.activity.HomeActivity.ClickHandler click = mClick;
        // A tap before setClick, or after setClick(null), is dropped. sourceId is not consulted
        // because this binding has just one callback.
        if ((click) != (null)) {
            click.onImageClicked();
        }
    }
}
