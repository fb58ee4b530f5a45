/*
 * A marker interface with no members; implementing it adds no methods.
 */
package com.dratebex.androidcoresdk.core.modules.remoteconfig

interface SYRemoteConfigHandler
