package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * "RemoteConfigInfo" is built once and exposed through the companion's type property.
 */
public class RemoteConfigInfo {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("RemoteConfigInfo")
    }
}
