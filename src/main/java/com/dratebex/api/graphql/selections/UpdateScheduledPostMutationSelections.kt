package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object UpdateScheduledPostMutationSelections {
  public val __root: List<Selection> = run {
    // The field is postUpdateScheduled, returning a nullable list of nullable Strings with no
    // sub-selection.
    val _field = FieldBuilder("postUpdateScheduled", TypeWrapper.list(GraphQLString.type))
    // Eleven arguments, all variable-bound and alphabetical; adding one means the operation must
    // also declare a matching variable.
    listOf(_field.withArguments(listOf(ArgumentBuilder("allowComments", Variable("allowComments")).build(),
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
