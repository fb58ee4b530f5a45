package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * The companion holds one "Preference" schema type shared by every reference.
 */
public class Preference {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("Preference")
    }
}
