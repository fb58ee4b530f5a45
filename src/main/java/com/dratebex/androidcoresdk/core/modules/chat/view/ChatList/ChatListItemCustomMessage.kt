/*
 * Pairs a composable view with an SYModule as a chat list item, and setters can replace either
 * one.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.architecture.SYModule

import java.util.UUID

class ChatListItemCustomMessage (
    private var view: (@Composable () -> Unit),
    private var module: SYModule
    ){

    /**
     * A random UUID fixed at construction, so replacing the view or module keeps the id.
     */
    private val id = UUID.randomUUID().toString()

    fun getView() : (@Composable () -> Unit){
        return view
    }
    fun setView ( view : @Composable () -> Unit){
        this.view = view
    }
    fun getModule() : SYModule{
        return module
    }
    fun setModule(module : SYModule){
        this.module = module
    }
    fun getId() : String{
        return id
    }
}
