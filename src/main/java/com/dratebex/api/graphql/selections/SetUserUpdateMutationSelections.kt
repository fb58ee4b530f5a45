package com.dratebex.api.graphql.selections

import builders.fieldWithArgument
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetUserUpdateMutationSelections {
    /**
     * Argument user reads variable $userDetail, so the operation declares userDetail, not user.
     */
    val __root: List<Selection> = fieldWithArgument(
        argument = ArgumentBuilder("user", Variable("userDetail")),
        field = FieldBuilder("userUpdate", GraphQLString.type)
    )
}
