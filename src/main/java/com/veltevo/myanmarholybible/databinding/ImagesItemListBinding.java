/*
 * Declares the binding for one image tile. It holds an ImagesDetails value as the one bindable
 * variable and exposes no views as fields, because the constructor receives none. inflate creates
 * the tile from R.layout.images_item_list, and setImageList is left to the Impl.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;
import com.veltevo.myanmarholybible.entity.ImagesDetails;

/**
 * Binding for one image tile; the image is the one bindable variable.
 */
public abstract class ImagesItemListBinding extends ViewDataBinding {

    /**
     * Written through setImageList and read back by getImageList. It is null until a value is set.
     */
    @Bindable
    protected ImagesDetails mImageList;

    /**
     * Receives no views, so the tile's views are reached only through the binding's root.
     */
    protected ImagesItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract here, so the Impl decides how a new value, including null, reaches the views.
     */
    public abstract void setImageList(@Nullable ImagesDetails imageList);

    @Nullable
    public ImagesDetails getImageList() {
        return mImageList;
    }

    /**
     * Inflates R.layout.images_item_list with the default binding component. When attachToRoot is
     * false, the parent only supplies layout parameters.
     */
    public static ImagesItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImagesItemListBinding>inflateInternal(inflater, R.layout.images_item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
