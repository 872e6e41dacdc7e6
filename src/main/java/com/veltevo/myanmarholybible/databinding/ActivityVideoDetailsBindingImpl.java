/*
 * Concrete binding for the video-details layout. The constructor collects fifteen views into an
 * array, hands twelve to the base class, keeps the root and two image views, and builds five click
 * callbacks with source ids 1 to 5. invalidateAll sets dirty bit 0x2, and the next executeBindings
 * attaches each callback to its view. A tap then reaches _internalCallbackOnClick, which
 * dispatches on the source id to one method of the handler read from mListener at that moment.
 * Changing the handler only sets bit 0x1, which triggers no work.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;

public class ActivityVideoDetailsBindingImpl extends ActivityVideoDetailsBinding implements com.veltevo.myanmarholybible.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only these nine views with ids fill slots 6 to 14. Slots 0 to 5 hold the root, two
        // unnamed image views and the three action icons, and all six are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.categoryName, 7);
        sViewsWithIds.put(R.id.linearLayoutCompat5, 8);
        sViewsWithIds.put(R.id.playerView, 9);
        sViewsWithIds.put(R.id.progressBar_video_play, 10);
        sViewsWithIds.put(R.id.linearLayoutCompat6, 11);
        sViewsWithIds.put(R.id.llRelatedVideo, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.adView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityVideoDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 to 14; adView at 14 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 14 adView, 7 categoryName, 6 frameLayout, 3 to 5 the three action icons, 8,
        // 11 and 12 the layout groups, 9 playerView, 10 the progress bar and 13 recyclerView.
        // Swapping two slots breaks a cast or puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Tags are cleared only on the views found by tag; the views looked up by id are left as
        // they are.
        this.imageFavorites.setTag(null);
        this.imgDownload.setTag(null);
        this.imgShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.veltevo.myanmarholybible.generated.callback.OnClickListener(this, 3);
        mCallback67 = new com.veltevo.myanmarholybible.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.veltevo.myanmarholybible.generated.callback.OnClickListener(this, 2);
        mCallback70 = new com.veltevo.myanmarholybible.generated.callback.OnClickListener(this, 4);
        mCallback71 = new com.veltevo.myanmarholybible.generated.callback.OnClickListener(this, 5);
        // Runs last so all five callbacks exist before the first rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. That loses nothing, because
                // bit 0x1 triggers no work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setListener, even though
            // executeBindings does nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (com.veltevo.myanmarholybible.BR.listener == variableId) {
            setListener((com.veltevo.myanmarholybible.activity.VideosDetailsActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.veltevo.myanmarholybible.activity.VideosDetailsActivity.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only bit 0x1 is set, so nothing is re-attached. The callbacks look up mListener at
            // tap time, so the new handler applies immediately.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.veltevo.myanmarholybible.BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is tracked, so no change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so any flag set during this pass waits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltevo.myanmarholybible.activity.VideosDetailsActivity.ClickHandler listener = mListener;

        // Listeners are attached only when bit 0x2 is set, which is after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageFavorites.setOnClickListener(mCallback69);
            this.imgDownload.setOnClickListener(mCallback70);
            this.imgShare.setOnClickListener(mCallback71);
            this.mboundView1.setOnClickListener(mCallback67);
            this.mboundView2.setOnClickListener(mCallback68);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.veltevo.myanmarholybible.activity.VideosDetailsActivity.ClickHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // For example, a tap on imgShare arrives with sourceId 5 and calls onShareClicked. An id
        // outside 1 to 5 matches no case and does nothing, and in every case a null handler turns
        // the tap into a no-op.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onBackPressed();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onInfoClicked();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onFavoritesClicked();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDownloadClicked();
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onShareClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
