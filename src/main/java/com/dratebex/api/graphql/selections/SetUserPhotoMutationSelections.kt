package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetUserPhotoMutationSelections {
    /**
     * The server field is userSetPhoto, not setUserPhoto. The result is a scalar String with no
     * subfields.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("imageType", Variable("imageType")).build(),
            ArgumentBuilder("uploadId", Variable("uploadId")).build()
        ),
        field = FieldBuilder("userSetPhoto", GraphQLString.type)
    )
}
