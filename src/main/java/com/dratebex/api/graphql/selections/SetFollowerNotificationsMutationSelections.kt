/*
 * Encodes the root field followerSetNotifications as one compiled field returning a nullable
 * String scalar, so nothing is selected beneath it.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * communityId and sendNotifications each read the operation variable of the same name, and they
 * are listed alphabetically, as in the other selection objects here.
 */
public object SetFollowerNotificationsMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "followerSetNotifications",
      GraphQLString.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("communityId", CompiledVariable("communityId")).build(),
        CompiledArgument.Builder("sendNotifications", CompiledVariable("sendNotifications")).build()
      ).toList()).build())
  }
}
