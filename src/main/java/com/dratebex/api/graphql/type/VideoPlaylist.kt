/*
 * Exposes one shared Apollo ObjectType named VideoPlaylist through the companion object.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class VideoPlaylist {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoPlaylist").build()
  }
}
