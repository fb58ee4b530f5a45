/*
 * The setVideoViewed mutation is one nullable String field with no child selections. Its five
 * arguments are currentTime, duration, percentViewed, postId and uploadId, and all are read from
 * operation variables of the same names. Only the names are fixed here; the playback numbers a
 * caller reports arrive through those variables.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetVideoViewedMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("setVideoViewed", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("currentTime", CompiledVariable("currentTime")).build(),
            CompiledArgument.Builder("duration", CompiledVariable("duration")).build(),
            CompiledArgument.Builder("percentViewed", CompiledVariable("percentViewed")).build(),
            CompiledArgument.Builder("postId", CompiledVariable("postId")).build(),
            CompiledArgument.Builder("uploadId", CompiledVariable("uploadId")).build()
        )).build())
}
