/*
 * Gives typed access to the verse-of-the-day layout through two FrameLayout fields,
 * containerLayout and frameLayout, plus a click handler held in mListener. Every inflate and bind
 * factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_verse_of_the_day. The concrete subclass fills the fields and implements
 * setListener.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;
import com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity;

public abstract class ActivityVerseOfTheDayBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final FrameLayout frameLayout;

    @Bindable
    protected VerseOfTheDayActivity.ClickHandler mListener;

    protected ActivityVerseOfTheDayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerLayout, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
    }

    /**
     * Left abstract so the subclass can both store the handler and mark it changed.
     */
    public abstract void setListener(@Nullable VerseOfTheDayActivity.ClickHandler listener);

    @Nullable
    public VerseOfTheDayActivity.ClickHandler getListener() {
        return mListener;
    }

    public static ActivityVerseOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use whatever
        // DataBindingUtil.getDefaultComponent() returns, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerseOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVerseOfTheDayBinding>inflateInternal(inflater, R.layout.activity_verse_of_the_day, root, attachToRoot, component);
    }

    public static ActivityVerseOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerseOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a parent itself.
        return ViewDataBinding.<ActivityVerseOfTheDayBinding>inflateInternal(inflater, R.layout.activity_verse_of_the_day, null, false, component);
    }

    public static ActivityVerseOfTheDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerseOfTheDayBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one, then casts
        // the result to this type.
        return (ActivityVerseOfTheDayBinding)bind(component, view, R.layout.activity_verse_of_the_day);
    }
}
