/*
 * Declares the binding for one book list row. It exposes the row's card and title text, holds the
 * Book being shown as a bindable variable, and offers a static inflate. The Impl's setListener
 * stores the book and schedules a rebind that writes its title into txtBookName. getListener
 * returns the last book set, or null.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.R;
import com.veltevo.myanmarholybible.model.Book;

/**
 * Binding for one row of the book list; the card is the root and the book is the one bindable
 * variable.
 */
public abstract class BookNameListBinding extends ViewDataBinding {

    /**
     * The root of the row layout, in slot 0 of the bindings array.
     */
    public final CardView cardView;

    /**
     * Shows the bound book's title. The Impl rewrites it on each rebind that follows setListener.
     */
    public final AppCompatTextView txtBookName;

    /**
     * The book whose title the row shows.
     */
    @Bindable
    protected Book mListener;

    /**
     * Both views are passed in by the Impl. The local field count of zero means the Book is not
     * observed for later changes.
     */
    protected BookNameListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatTextView txtBookName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.txtBookName = txtBookName;
    }

    /**
     * The Impl stores the book, flags it and requests a rebind. A null book empties the title
     * text.
     */
    public abstract void setListener(@Nullable Book listener);

    @Nullable
    public Book getListener() {
        return mListener;
    }

    /**
     * Inflates R.layout.book_name_list with the default binding component. When attachToRoot is
     * false, the parent only supplies layout parameters.
     */
    public static BookNameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BookNameListBinding>inflateInternal(inflater, R.layout.book_name_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
