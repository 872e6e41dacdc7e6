/*
 * Gives typed access to the video-details layout through twelve public view fields and a bindable
 * VideosDetailsActivity.ClickHandler held in mListener. The fields include an ExoPlayer PlayerView
 * with its ProgressBar, a RecyclerView, three LinearLayoutCompat groups and the imageFavorites,
 * imgDownload and imgShare image views. Every inflate and bind factory resolves to
 * R.layout.activity_video_details through ViewDataBinding. The subclass hands the views to the
 * constructor and implements setListener.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.veltevo.myanmarholybible.R;
import com.veltevo.myanmarholybible.activity.VideosDetailsActivity;

public abstract class ActivityVideoDetailsBinding extends ViewDataBinding {

    /**
     * The fields are public final and set once in the constructor, so callers can use them right
     * after inflate or bind but cannot replace them.
     */
    public final FrameLayout adView;

    public final AppCompatTextView categoryName;

    public final FrameLayout frameLayout;

    public final AppCompatImageView imageFavorites;

    public final AppCompatImageView imgDownload;

    public final AppCompatImageView imgShare;

    public final LinearLayoutCompat linearLayoutCompat5;

    public final LinearLayoutCompat linearLayoutCompat6;

    public final LinearLayoutCompat llRelatedVideo;

    public final PlayerView playerView;

    public final ProgressBar progressBarVideoPlay;

    public final RecyclerView recyclerView;

    @Bindable
    protected VideosDetailsActivity.ClickHandler mListener;

    /**
     * The parameter order must match the subclass's super call, which passes each view from its
     * own slot in the bindings array.
     */
    protected ActivityVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adView, AppCompatTextView categoryName, FrameLayout frameLayout, AppCompatImageView imageFavorites, AppCompatImageView imgDownload, AppCompatImageView imgShare, LinearLayoutCompat linearLayoutCompat5, LinearLayoutCompat linearLayoutCompat6, LinearLayoutCompat llRelatedVideo, PlayerView playerView, ProgressBar progressBarVideoPlay, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.categoryName = categoryName;
        this.frameLayout = frameLayout;
        this.imageFavorites = imageFavorites;
        this.imgDownload = imgDownload;
        this.imgShare = imgShare;
        this.linearLayoutCompat5 = linearLayoutCompat5;
        this.linearLayoutCompat6 = linearLayoutCompat6;
        this.llRelatedVideo = llRelatedVideo;
        this.playerView = playerView;
        this.progressBarVideoPlay = progressBarVideoPlay;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the subclass, which stores the handler and flags it as changed.
     */
    public abstract void setListener(@Nullable VideosDetailsActivity.ClickHandler listener);

    @Nullable
    public VideosDetailsActivity.ClickHandler getListener() {
        return mListener;
    }

    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingUtil.getDefaultComponent() returns, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to inflation, so with attachToRoot true the new
        // view tree is added to root.
        return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, root, attachToRoot, component);
    }

    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must place the returned root view.
        return ViewDataBinding.<ActivityVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_video_details, null, false, component);
    }

    public static ActivityVideoDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view tree of this layout without inflating a new one.
        return (ActivityVideoDetailsBinding)bind(component, view, R.layout.activity_video_details);
    }
}
