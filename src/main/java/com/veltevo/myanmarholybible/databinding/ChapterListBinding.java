/*
 * Declares the binding for one chapter tile. It exposes the card root and the chapter number text
 * as final fields and offers a static inflate for adapters. The tile declares no variables, so
 * callers set the number text directly through txtChapterNumber.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;

/**
 * Binding for one chapter tile; the card is the root.
 */
public abstract class ChapterListBinding extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatTextView txtChapterNumber;

    /**
     * The Impl passes the card from slot 0 and the number view from slot 1. A field count of zero
     * means nothing is observed.
     */
    protected ChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatTextView txtChapterNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.txtChapterNumber = txtChapterNumber;
    }

    /**
     * Inflates R.layout.chapter_list with the default binding component. When attachToRoot is
     * false, the parent only supplies layout parameters.
     */
    public static ChapterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChapterListBinding>inflateInternal(inflater, R.layout.chapter_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
