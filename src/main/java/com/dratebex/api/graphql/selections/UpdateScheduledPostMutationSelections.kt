/*
 * Describes the postUpdateScheduled mutation as one root field whose eleven arguments are each
 * read from the operation variable of the same name. They cover the message, color, poll, post
 * types, targets, uploads, folder, schedule id and time, and comment permission.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

public object UpdateScheduledPostMutationSelections {
  public val __root: List<CompiledSelection> = run {
    // list() with no notNull() makes the result a nullable list of nullable Strings. A caller must
    // therefore handle a null list as well as null entries, for example [null, "x"]. There is no
    // object here for further selections.
    val _field = CompiledField.Builder("postUpdateScheduled", GraphQLString.type.list())
    listOf(_field.arguments(listOf(CompiledArgument.Builder("allowComments", CompiledVariable("allowComments")).build(),
        CompiledArgument.Builder("color", CompiledVariable("color")).build(),
        CompiledArgument.Builder("folderId", CompiledVariable("folderId")).build(),
        CompiledArgument.Builder("message", CompiledVariable("message")).build(),
        CompiledArgument.Builder("poll", CompiledVariable("poll")).build(),
        CompiledArgument.Builder("postTypes", CompiledVariable("postTypes")).build(),
        CompiledArgument.Builder("scheduleId", CompiledVariable("scheduleId")).build(),
        CompiledArgument.Builder("scheduledTime", CompiledVariable("scheduledTime")).build(),
        CompiledArgument.Builder("targetIds", CompiledVariable("targetIds")).build(),
        CompiledArgument.Builder("uploadFromShared", CompiledVariable("uploadFromShared")).build(),
        CompiledArgument.Builder("uploads", CompiledVariable("uploads")).build())).build())
  }
}
