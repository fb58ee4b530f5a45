/*
 * Wraps the owner's layout info in a new PagerVisiblePageFinder on every call; nothing is cached
 * between calls.
 */
package app.functions;

import app.lazy.LazyListState;

public final class LayoutInfoSource implements LayoutInfoSupplier {
    public final LazyListState owner;

    public LayoutInfoSource(LazyListState lazyListState) {
        this.owner = lazyListState;
    }

    @Override
    public final PagerVisiblePageFinder toLayoutInfo() {
        return new PagerVisiblePageFinder(this.owner.layoutInfo());
    }
}
