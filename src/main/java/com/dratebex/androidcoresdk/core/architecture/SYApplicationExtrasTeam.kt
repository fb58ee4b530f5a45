package com.dratebex.androidcoresdk.core.architecture

import android.content.Context

/** The application context that the app sets on start. */
val SYApplication.Companion.context: Context
    get() = shared.appContext!!
