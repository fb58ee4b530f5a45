/*
 * Adapts a page selection callback: each selected page index goes, with the function stored at
 * construction, to
 * VideoViewerKt$VideoViewer$VideoViewWithDefaultController$1.onControllerVisibilityChanged.
 */
package com.dratebex.androidcoresdk.component.SYLightbox;

import pager.PageSelectionCallback;

import kotlin.jvm.functions.Function1;

public final class PageChangeListener implements PageSelectionCallback {
    public final Function1 callback;

    public PageChangeListener(final Function1 function1) {
        callback = function1;
    }

    @Override
    public final void onPageSelected(final int page) {
        VideoViewerKt$VideoViewer$VideoViewWithDefaultController$1.onControllerVisibilityChanged(page, callback);
    }
}
