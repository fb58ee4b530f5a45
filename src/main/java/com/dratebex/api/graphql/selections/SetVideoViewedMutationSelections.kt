package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetVideoViewedMutationSelections {
    /**
     * All five arguments bind same-named variables, so the operation declares each of them.
     * setVideoViewed returns a scalar String with no subfields.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("currentTime", Variable("currentTime")).build(),
            ArgumentBuilder("duration", Variable("duration")).build(),
            ArgumentBuilder("percentViewed", Variable("percentViewed")).build(),
            ArgumentBuilder("postId", Variable("postId")).build(),
            ArgumentBuilder("uploadId", Variable("uploadId")).build()
        ),
        field = FieldBuilder("setVideoViewed", GraphQLString.type)
    )
}
