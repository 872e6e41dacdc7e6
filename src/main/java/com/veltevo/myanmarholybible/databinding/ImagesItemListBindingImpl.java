/*
 * Binds one image tile: a card holding an image view whose picture Glide loads from the bound
 * ImagesDetails' image_url. Setting the imageList variable or invalidating marks a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and loads
 * the image if either bit was set. mDirtyFlags is shared between the setters and the binding pass,
 * so every read and write of it holds the lock on this object.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

/**
 * Loads the bound image's URL into the tile on each rebind.
 */
public class ImagesItemListBindingImpl extends ImagesItemListBinding  {

    /**
     * The layout has no included layouts and no extra views with ids, so both lookup tables are
     * null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ImagesItemListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of bound views: the card at index 0 and the image view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImagesItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass sees both views already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale; assigning it replaces the -1 start value,
                // which had every bit set.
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
        // Any other variable id is left alone and reported with false, so the caller can tell it
        // was not taken.
        if (com.veltevo.myanmarholybible.BR.imageList == variableId) {
            setImageList((com.veltevo.myanmarholybible.entity.ImagesDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageList(@Nullable com.veltevo.myanmarholybible.entity.ImagesDetails ImageList) {
        this.mImageList = ImageList;
        synchronized(this) {
            // Bit 0x1 marks the image list as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.veltevo.myanmarholybible.BR.imageList);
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltevo.myanmarholybible.entity.ImagesDetails imageList = mImageList;
        java.lang.String imageListImageUrl = null;

        // 0x3 is either bit: after setImageList alone the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the image is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
                if (imageList != null) {
                    // read imageList.image_url
                    imageListImageUrl = imageList.getImage_url();
                }
            // With no bound item, the url stays null and is still passed to Glide as it is.
            Glide.with(this.mboundView1).load(imageListImageUrl).into(this.mboundView1);
        }
    }
}
