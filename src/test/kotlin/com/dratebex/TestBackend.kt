package com.dratebex

import android.os.Looper
import com.dratebex.androidcoresdk.SYEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * The stand-in server the app's Robolectric tests talk to: started once per test class loader and
 * left running, because the app's client keeps the address it was built with.
 */
object TestBackend {
    val server: StandInServer by lazy {
        StandInServer.start().also {
            System.setProperty(SYEnvironment.SERVER_PROPERTY, it.baseUrl)
            System.setProperty(SYEnvironment.CHAT_SERVER_PROPERTY, it.chatWebsocketUrl)
            System.setProperty(SYEnvironment.WATCH_SERVER_PROPERTY, it.watchWebsocketUrl)
        }
    }
}

/** Runs a suspend call off the main thread (on [on]) while the main looper keeps running, as on a phone. */
@OptIn(DelicateCoroutinesApi::class)
fun <T> call(on: CoroutineDispatcher = Dispatchers.IO, block: suspend () -> T): T {
    val result = GlobalScope.async(on) { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result.getCompleted()
}
