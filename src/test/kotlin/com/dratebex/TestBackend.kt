package com.dratebex

import com.dratebex.androidcoresdk.SYEnvironment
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
        }
    }
}
