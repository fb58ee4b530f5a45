package app.functions

import kotlinx.coroutines.CoroutineScope
import x0.e_2
import x0.p_2
import x1.c_2

class PagerAnimateScrollLambda(
    private val state: ListDragState,
    private val offset: Long,
) : suspend (CoroutineScope) -> Unit {

    // Snaps the offset animation to the given offset, springs it back to zero,
    // then clears the settling item.
    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        // Set first, so the spring below starts from offset, not the current value.
        state.offsetAnimation.f(c_2.a(offset))
        e_2.c(
            state.offsetAnimation,
            c_2.a(0L),
            p_2.c(
                0.0f,
                400.0f,
                // (0.5f, 0.5f) with both float bit patterns packed into one Long
                c_2.a(
                    (0.5f.toRawBits().toLong() shl 32) or
                            (0.5f.toRawBits().toLong() and 0xffffffffL)
                ),
                1
            ),
            null,
            null,
            12
        )
        // Cleared last, only after the animation call has returned.
        state.settlingItem.value = null
    }
}
