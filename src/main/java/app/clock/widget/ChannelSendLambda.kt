/*
 * Offers a fixed element to a channel without suspending when invoked.
 */
package app.clock.widget

import kotlinx.coroutines.channels.Channel

class ChannelSendLambda(
    private val channel: Channel<Any>,
    private val element: Any
) : () -> Unit {
    override fun invoke() {
        channel.trySend(element)
    }
}
