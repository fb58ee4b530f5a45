package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as Variable

object TeamAddMembersMutationSelections {
    /**
     * Members are split by role, each role with separate email and id lists, plus one shared
     * inviteNote and the target teamId. All ten arguments bind same-named variables, so the
     * operation declares every one.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamAddMembers", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("coachEmails", Variable("coachEmails")).build(),
            CompiledArgument.Builder("coachIds", Variable("coachIds")).build(),
            CompiledArgument.Builder("inviteNote", Variable("inviteNote")).build(),
            CompiledArgument.Builder("otherEmails", Variable("otherEmails")).build(),
            CompiledArgument.Builder("otherIds", Variable("otherIds")).build(),
            CompiledArgument.Builder("parentEmails", Variable("parentEmails")).build(),
            CompiledArgument.Builder("parentIds", Variable("parentIds")).build(),
            CompiledArgument.Builder("playerEmails", Variable("playerEmails")).build(),
            CompiledArgument.Builder("playerIds", Variable("playerIds")).build(),
            CompiledArgument.Builder("teamId", Variable("teamId")).build()
        )).build())
}
