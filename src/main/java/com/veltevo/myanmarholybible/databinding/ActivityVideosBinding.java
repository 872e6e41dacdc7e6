/*
 * Gives typed access to the videos layout through six public view fields and a bindable
 * VideosActivity.ClickHandler held in mListener. The views are a FrameLayout, the imagesLayout
 * group with its TabLayout and ViewPager, a noInternetLayout group and a RecyclerView. The static
 * inflate and bind factories load or wrap R.layout.activity_videos through ViewDataBinding. A
 * subclass supplies the views through the constructor and implements setListener.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.veltevo.myanmarholybible.R;
import com.veltevo.myanmarholybible.activity.VideosActivity;

public abstract class ActivityVideosBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final LinearLayoutCompat imagesLayout;

    public final TabLayout imagesTitleTab;

    public final ViewPager imagesViewPager;

    public final LinearLayoutCompat noInternetLayout;

    public final RecyclerView recyclerView;

    @Bindable
    protected VideosActivity.ClickHandler mListener;

    /**
     * Views arrive as constructor arguments and are stored once in public final fields, so they
     * cannot be replaced afterwards.
     */
    protected ActivityVideosBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayoutCompat imagesLayout, TabLayout imagesTitleTab, ViewPager imagesViewPager, LinearLayoutCompat noInternetLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imagesLayout = imagesLayout;
        this.imagesTitleTab = imagesTitleTab;
        this.imagesViewPager = imagesViewPager;
        this.noInternetLayout = noInternetLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Left abstract, so the implementing subclass decides how a new handler is stored and rebound.
     */
    public abstract void setListener(@Nullable VideosActivity.ClickHandler listener);

    @Nullable
    public VideosActivity.ClickHandler getListener() {
        return mListener;
    }

    public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingUtil.getDefaultComponent() returns, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to inflation, so with attachToRoot true the new
        // view tree is added to root.
        return ViewDataBinding.<ActivityVideosBinding>inflateInternal(inflater, R.layout.activity_videos, root, attachToRoot, component);
    }

    public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return ViewDataBinding.<ActivityVideosBinding>inflateInternal(inflater, R.layout.activity_videos, null, false, component);
    }

    public static ActivityVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideosBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of creating one, and casts the
        // result to ActivityVideosBinding.
        return (ActivityVideosBinding)bind(component, view, R.layout.activity_videos);
    }
}
