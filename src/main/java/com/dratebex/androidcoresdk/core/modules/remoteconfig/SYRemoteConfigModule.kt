/*
 * A module class that adds nothing to SYModule and inherits all of its behaviour.
 */
package com.dratebex.androidcoresdk.core.modules.remoteconfig

import com.dratebex.androidcoresdk.core.architecture.SYModule

class SYRemoteConfigModule : SYModule()
