package com.dratebex.androidcoresdk.utils

import androidx.compose.runtime.mutableStateListOf

/** A list the screens observe (a snapshot state list) that any thread may change. */
class ThreadSafeStateList<T> {
    private val list = mutableStateListOf<T>()

    /** A copy of the items as they are now. */
    val value: List<T>
        get() = synchronized(this) { list.toList() }

    val size: Int
        get() = synchronized(this) { list.size }

    fun add(item: T) = synchronized(this) { list.add(item) }

    fun removeAll(predicate: (T) -> Boolean) = synchronized(this) { list.removeAll(predicate) }
}
