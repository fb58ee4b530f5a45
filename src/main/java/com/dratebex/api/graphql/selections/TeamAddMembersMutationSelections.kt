/*
 * The teamAddMembers mutation is one nullable String field with ten arguments, each bound to the
 * operation variable of the same name. Eight of them form Emails and Ids pairs for coaches,
 * others, parents and players. The remaining two are inviteNote and teamId.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object TeamAddMembersMutationSelections {
    /**
     * A group's email list and its id list are separate arguments, each bound to its own variable.
     * Either can be supplied without the other.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamAddMembers", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("coachEmails", CompiledVariable("coachEmails")).build(),
            CompiledArgument.Builder("coachIds", CompiledVariable("coachIds")).build(),
            CompiledArgument.Builder("inviteNote", CompiledVariable("inviteNote")).build(),
            CompiledArgument.Builder("otherEmails", CompiledVariable("otherEmails")).build(),
            CompiledArgument.Builder("otherIds", CompiledVariable("otherIds")).build(),
            CompiledArgument.Builder("parentEmails", CompiledVariable("parentEmails")).build(),
            CompiledArgument.Builder("parentIds", CompiledVariable("parentIds")).build(),
            CompiledArgument.Builder("playerEmails", CompiledVariable("playerEmails")).build(),
            CompiledArgument.Builder("playerIds", CompiledVariable("playerIds")).build(),
            CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
        )).build())
}
