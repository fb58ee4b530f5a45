/*
 * Enumerates the three posting kinds: Text, Poll and ColorText.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

enum class PostingType { Text, Poll, ColorText }
