package com.veltevo.myanmarholybible;

/**
 * Ids of the bindable variables used by the binding classes.
 */
public class BR {
    /**
     * Id 0 is the data binding id for all properties at once.
     */
    public static final int _all = 0;

    public static final int click = 1;

    public static final int imageList = 3;

    public static final int listener = 6;
}
