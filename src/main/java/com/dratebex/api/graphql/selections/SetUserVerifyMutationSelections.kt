package com.dratebex.api.graphql.selections

import builders.fieldWithArgumentsAndFragments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User

object SetUserVerifyMutationSelections {
    /**
     * This is the userVerify subselection: a non-null __typename, then the User fragment's fields
     * under an inline fragment with type condition User.
     */
    private val userVerify: List<Selection> = listOf(
        FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
        InlineFragmentBuilder("User", listOf("User")).apply {
            addSelections(UserFragmentSelections.__root)
        }.build()
    )

    /**
     * This must stay below userVerify. Object properties initialize top to bottom, so moving it up
     * would pass userVerify before it is assigned.
     */
    val __root: List<Selection> = fieldWithArgumentsAndFragments(
        arguments = arrayOf(
            ArgumentBuilder("phoneNumber", Variable("phoneNumber")).build(),
            ArgumentBuilder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build(),
            ArgumentBuilder("tokenType", Variable("tokenType")).build(),
            ArgumentBuilder("verifyToken", Variable("verifyToken")).build(),
            ArgumentBuilder("verifyType", Variable("verifyType")).build()
        ),
        field = FieldBuilder("userVerify", User.type),
        userVerify
    )
}
