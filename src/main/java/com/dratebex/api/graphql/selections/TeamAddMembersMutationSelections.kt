package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

object TeamAddMembersMutationSelections {
    /**
     * Members are split by role, each role with separate email and id lists, plus one shared
     * inviteNote and the target teamId. All ten arguments bind same-named variables, so the
     * operation declares every one.
     */
    val __root: List<Selection> = listOf(FieldBuilder("teamAddMembers", GraphQLString.type).arguments(listOf(
            ArgumentBuilder("coachEmails", Variable("coachEmails")).build(),
            ArgumentBuilder("coachIds", Variable("coachIds")).build(),
            ArgumentBuilder("inviteNote", Variable("inviteNote")).build(),
            ArgumentBuilder("otherEmails", Variable("otherEmails")).build(),
            ArgumentBuilder("otherIds", Variable("otherIds")).build(),
            ArgumentBuilder("parentEmails", Variable("parentEmails")).build(),
            ArgumentBuilder("parentIds", Variable("parentIds")).build(),
            ArgumentBuilder("playerEmails", Variable("playerEmails")).build(),
            ArgumentBuilder("playerIds", Variable("playerIds")).build(),
            ArgumentBuilder("teamId", Variable("teamId")).build()
        )).build())
}
