package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as Variable
import com.apollographql.apollo3.api.list

public object UpdateScheduledPostMutationSelections {
  public val __root: List<CompiledSelection> = run {
    // The field is postUpdateScheduled, returning a nullable list of nullable Strings with no
    // sub-selection.
    val _field = CompiledField.Builder("postUpdateScheduled", GraphQLString.type.list())
    // Eleven arguments, all variable-bound and alphabetical; adding one means the operation must
    // also declare a matching variable.
    listOf(_field.arguments(listOf(CompiledArgument.Builder("allowComments", Variable("allowComments")).build(),
        CompiledArgument.Builder("color", Variable("color")).build(),
        CompiledArgument.Builder("folderId", Variable("folderId")).build(),
        CompiledArgument.Builder("message", Variable("message")).build(),
        CompiledArgument.Builder("poll", Variable("poll")).build(),
        CompiledArgument.Builder("postTypes", Variable("postTypes")).build(),
        CompiledArgument.Builder("scheduleId", Variable("scheduleId")).build(),
        CompiledArgument.Builder("scheduledTime", Variable("scheduledTime")).build(),
        CompiledArgument.Builder("targetIds", Variable("targetIds")).build(),
        CompiledArgument.Builder("uploadFromShared", Variable("uploadFromShared")).build(),
        CompiledArgument.Builder("uploads", Variable("uploads")).build())).build())
  }
}
