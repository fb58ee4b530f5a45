/*
 * Lists the four result types that search fetches, in order.
 */
@file:JvmName("SYSearchViewModelKt")

package com.dratebex.dratebex.modules.search.view

val SearchResultTypes = arrayListOf("post", "chatMessage", "upload", "event")
