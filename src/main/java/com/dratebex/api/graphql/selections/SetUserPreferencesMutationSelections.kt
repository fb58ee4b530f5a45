package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetUserPreferencesMutationSelections {
    /**
     * This targets the userPreferences field. Both flags bind same-named variables, and the String
     * result has no subfields.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("newsletterOptIn", Variable("newsletterOptIn")).build(),
            ArgumentBuilder("showWelcomeCard", Variable("showWelcomeCard")).build()
        ),
        field = FieldBuilder("userPreferences", GraphQLString.type)
    )
}
