package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * No instance state; "Profile" is built into a single companion-level schema type.
 */
public class Profile {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("Profile")
    }
}
