/*
 * Gives activity code typed, final references to the book and chapter picker's three id-bearing
 * views, so no view lookups are needed. The Impl subclass finds each view in the inflated tree and
 * passes it to the protected constructor.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for the book and chapter picker; the fields are the views given ids there.
 */
public abstract class ActivityBookNameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final AppCompatTextView txtBookName;

    public final ViewPager viewPager;

    /**
     * The views arrive in the order the Impl's bindings array holds them. A local field count of
     * zero means the binding watches no observable fields.
     */
    protected ActivityBookNameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, AppCompatTextView txtBookName, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.txtBookName = txtBookName;
        this.viewPager = viewPager;
    }
}
