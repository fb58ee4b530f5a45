package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * Only the companion's "SponsoredPostInfo" schema type is defined; there are no fields.
 */
public class SponsoredPostInfo {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("SponsoredPostInfo")
    }
}
