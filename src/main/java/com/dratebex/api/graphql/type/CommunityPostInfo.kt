/*
 * Supplies the Apollo ObjectType named "CommunityPostInfo", built once in its companion.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class CommunityPostInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommunityPostInfo").build()
  }
}
