package com.dratebex.api.graphql.selections

import builders.fieldWithArgument
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetUserPrivacyMutationSelections {
    /**
     * This is the single-argument form: privacy binds $privacy on userPrivacy, which returns a
     * String.
     */
    val __root: List<Selection> = fieldWithArgument(
        argument = ArgumentBuilder("privacy", Variable("privacy")),
        field = FieldBuilder("userPrivacy", GraphQLString.type)
    )
}
