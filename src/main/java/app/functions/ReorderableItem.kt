/*
 * Holds what a reorderable item's drag handlers read: the shared reorder state, this item's key
 * and a provider of its position.
 */
package app.functions

import geometry.PackedOffset

public class ReorderableItem(
    reorderableLazyCollectionState: ReorderState,
    key: Any,
    itemPositionProvider: () -> PackedOffset,
) : ReorderableItemScope {
    public val state: ReorderState = reorderableLazyCollectionState
    public val key: Any = key
    public val readPagerPosition: () -> PackedOffset = itemPositionProvider
}
