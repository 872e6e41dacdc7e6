/*
 * Declares the home screen binding. Activity code gets final references to five views and one
 * bindable click-handler variable. The Impl subclass supplies the views through the constructor,
 * and it implements setClick, which both stores the handler in mClick and schedules a rebind.
 * getClick reads back whatever was last set, which may be null.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevo.myanmarholybible.activity.HomeActivity;

/**
 * Binding for the home layout; the fields are the views given ids there, and the click handler is
 * the one bindable variable.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final LinearLayoutCompat customBottomBar;

    public final FrameLayout frameLayout;

    public final FrameLayout homeScreenCentreIcon;

    public final AppCompatImageView homeScreenCentreImage;

    public final RecyclerView recyclerView;

    /**
     * Written only through setClick. The Impl reads it again at each click, so replacing it takes
     * effect on the next tap without re-attaching anything.
     */
    @Bindable
    protected HomeActivity.ClickHandler mClick;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat customBottomBar, FrameLayout frameLayout, FrameLayout homeScreenCentreIcon, AppCompatImageView homeScreenCentreImage, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customBottomBar = customBottomBar;
        this.frameLayout = frameLayout;
        this.homeScreenCentreIcon = homeScreenCentreIcon;
        this.homeScreenCentreImage = homeScreenCentreImage;
        this.recyclerView = recyclerView;
    }

    /**
     * The Impl stores the handler, flags the change, notifies BR.click and requests a rebind.
     * Passing null leaves clicks with no effect.
     */
    public abstract void setClick(@Nullable HomeActivity.ClickHandler click);

    @Nullable
    public HomeActivity.ClickHandler getClick() {
        return mClick;
    }
}
