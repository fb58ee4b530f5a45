package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

object SetVideoViewedMutationSelections {
    /**
     * All five arguments bind same-named variables, so the operation declares each of them.
     * setVideoViewed returns a scalar String with no subfields.
     */
    val __root: List<Selection> = listOf(FieldBuilder("setVideoViewed", GraphQLString.type).arguments(listOf(
            ArgumentBuilder("currentTime", Variable("currentTime")).build(),
            ArgumentBuilder("duration", Variable("duration")).build(),
            ArgumentBuilder("percentViewed", Variable("percentViewed")).build(),
            ArgumentBuilder("postId", Variable("postId")).build(),
            ArgumentBuilder("uploadId", Variable("uploadId")).build()
        )).build())
}
