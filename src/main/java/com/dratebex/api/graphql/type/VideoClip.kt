/*
 * Exposes the GraphQL object type name "VideoClip" as one shared ObjectType.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class VideoClip {
  companion object {
    /**
     * Built once per class load, carrying only the type name.
     */
    public val type: ObjectType = ObjectType.Builder("VideoClip").build()
  }
}
