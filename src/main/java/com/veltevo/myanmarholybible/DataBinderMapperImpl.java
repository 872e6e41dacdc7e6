/*
 * Turns a layout id and its inflated root view into the generated binding object for that layout.
 * The androidx mapper registers it as its only child mapper. getDataBinder checks the root's tag
 * against the layout's resource entry name, then picks the binding class by layout id. The other
 * lookups return empty answers: no multi-root layouts, no tag-to-id lookup, no variable names and
 * no further mappers.
 */
package com.veltevo.myanmarholybible;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevo.myanmarholybible.databinding.*;

import java.util.Collections;
import java.util.List;

/**
 * Maps each bound layout to its binding class. The layout's root must carry the tag
 * "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The expected tag is built from the layout's entry name, so a view inflated from
        // activity_home must carry exactly "layout/activity_home_0". A null tag fails the equals
        // and throws.
        Object tag = view.getTag();
        if (!("layout/" + view.getResources().getResourceEntryName(layoutId) + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // Layout ids outside the nine cases below fall through the switch and get null.
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, view);
            case R.layout.festival_push_notification_dialog:
                return new FestivalPushNotificationDialogBindingImpl(component, view);
            case R.layout.activity_verse_of_the_day:
                return new ActivityVerseOfTheDayBindingImpl(component, view);
            case R.layout.activity_book_name:
                return new ActivityBookNameBindingImpl(component, view);
            case R.layout.book_name_list:
                return new BookNameListBindingImpl(component, view);
            case R.layout.chapter_list:
                return new ChapterListBindingImpl(component, view);
            case R.layout.activity_videos:
                return new ActivityVideosBindingImpl(component, view);
            case R.layout.activity_video_details:
                return new ActivityVideoDetailsBindingImpl(component, view);
            case R.layout.images_item_list:
                return new ImagesItemListBindingImpl(component, view);
        }
        return null;
    }

    /**
     * No layout here binds several root views, so every view array gets null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 for every tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
