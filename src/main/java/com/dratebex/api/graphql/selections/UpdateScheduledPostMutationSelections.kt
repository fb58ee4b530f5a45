package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable
import com.apollographql.apollo3.api.list

public object UpdateScheduledPostMutationSelections {
  public val __root: List<Selection> = run {
    // The field is postUpdateScheduled, returning a nullable list of nullable Strings with no
    // sub-selection.
    val _field = FieldBuilder("postUpdateScheduled", GraphQLString.type.list())
    // Eleven arguments, all variable-bound and alphabetical; adding one means the operation must
    // also declare a matching variable.
    listOf(_field.arguments(listOf(ArgumentBuilder("allowComments", Variable("allowComments")).build(),
        ArgumentBuilder("color", Variable("color")).build(),
        ArgumentBuilder("folderId", Variable("folderId")).build(),
        ArgumentBuilder("message", Variable("message")).build(),
        ArgumentBuilder("poll", Variable("poll")).build(),
        ArgumentBuilder("postTypes", Variable("postTypes")).build(),
        ArgumentBuilder("scheduleId", Variable("scheduleId")).build(),
        ArgumentBuilder("scheduledTime", Variable("scheduledTime")).build(),
        ArgumentBuilder("targetIds", Variable("targetIds")).build(),
        ArgumentBuilder("uploadFromShared", Variable("uploadFromShared")).build(),
        ArgumentBuilder("uploads", Variable("uploads")).build())).build())
  }
}
