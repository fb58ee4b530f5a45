/*
 * The userSetPhoto mutation is modelled as a single nullable String field with no sub-selections.
 * Its imageType and uploadId arguments are bound to the same-named operation variables, which
 * Apollo substitutes when it resolves the field's arguments.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetUserPhotoMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userSetPhoto", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("imageType", CompiledVariable("imageType")).build(),
            CompiledArgument.Builder("uploadId", CompiledVariable("uploadId")).build()
        )).build())
}
