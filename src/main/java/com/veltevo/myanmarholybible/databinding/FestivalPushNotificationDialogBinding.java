/*
 * Gives dialog code final references to the festival notification dialog's four views: title,
 * image, message and close text. The Impl finds them by id and passes them to the protected
 * constructor. The class declares no bindable variables, so callers fill the views directly.
 */
package com.veltevo.myanmarholybible.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the festival push dialog; the fields are the views given ids there.
 */
public abstract class FestivalPushNotificationDialogBinding extends ViewDataBinding {

    public final AppCompatImageView imgNotificationImage;

    public final AppCompatTextView txtClose;

    public final AppCompatTextView txtNotificationMessage;

    public final AppCompatTextView txtNotificationTitle;

    /**
     * Parameters follow the field order. The Impl passes its bindings slots in that order rather
     * than in slot order.
     */
    protected FestivalPushNotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgNotificationImage, AppCompatTextView txtClose, AppCompatTextView txtNotificationMessage, AppCompatTextView txtNotificationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNotificationImage = imgNotificationImage;
        this.txtClose = txtClose;
        this.txtNotificationMessage = txtNotificationMessage;
        this.txtNotificationTitle = txtNotificationTitle;
    }
}
