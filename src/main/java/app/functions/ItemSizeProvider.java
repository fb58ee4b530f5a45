/*
 * Supplies a value read from a LazyListState's current layout info. Mode 0 yields 5 percent of the
 * packed size along the layout's orientation, and any other mode yields the orientation itself.
 */
package app.functions;

import app.lazy.LazyListLayoutInfo2;
import app.lazy.LazyListState;
import app.unit.Packing;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class ItemSizeProvider implements Function0 {
    public final int mode;
    public final LazyListState owner;

    public ItemSizeProvider(LazyListState lazyListState, int i) {
        this.mode = i;
        this.owner = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyListState lazyListState = this.owner;
        switch (this.mode) {
            case 0:
                LazyListLayoutInfo2 layoutInfo = (LazyListLayoutInfo2) lazyListState.layoutInfo();
                // Vertical reads the lower 32 bits of packedSize and Horizontal reads the upper
                // 32. For example, if the lower half is 2400, vertical gives 2400 * 0.05 = 120.0f.
                switch (layoutInfo.orientation) {
                    case Vertical:
                        long j = layoutInfo.packedSize();
                        Packing.Scope scope = Packing.INSTANCE;
                        return Float.valueOf(((int) (j & 4294967295L)) * 0.05f);
                    case Horizontal:
                        long j2 = layoutInfo.packedSize();
                        Packing.Scope scope2 = Packing.INSTANCE;
                        return Float.valueOf(((int) (j2 >> 32)) * 0.05f);
                    default:
                        // An orientation other than the two handled ones throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                }
            default:
                // Here an Orientation is returned, not a Float, so callers must know which mode
                // they built.
                return ((LazyListLayoutInfo2) lazyListState.layoutInfo()).orientation;
        }
    }
}
