package com.dratebex.api.graphql.selections

import builders.fieldWithArgument
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object TeamInviteRejectMutationSelections {
    /**
     * It takes only confirmToken, bound to $confirmToken, and teamInviteReject returns a plain
     * String.
     */
    val __root: List<Selection> = fieldWithArgument(
        argument = ArgumentBuilder("confirmToken", Variable("confirmToken")),
        field = FieldBuilder("teamInviteReject", GraphQLString.type)
    )
}
