package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetUserDeviceMutationSelections {
    /**
     * setUserDevice returns a scalar String, so there are no subfields. Each of the four arguments
     * reads the operation variable of the same name.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("appId", Variable("appId")).build(),
            ArgumentBuilder("platform", Variable("platform")).build(),
            ArgumentBuilder("token", Variable("token")).build(),
            ArgumentBuilder("tokenType", Variable("tokenType")).build()
        ),
        field = FieldBuilder("setUserDevice", GraphQLString.type)
    )
}
