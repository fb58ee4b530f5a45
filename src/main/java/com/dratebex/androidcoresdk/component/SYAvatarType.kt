/*
 * Lists the named avatar size variants, including chat and group types.
 */
package com.dratebex.androidcoresdk.component

enum class SYAvatarType { Type120, Type100, Type65, Type45, Type40, Type30, Type25, Type30Chat, Type25Chat, TypeChatGroup }
