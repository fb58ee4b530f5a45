/*
 * Suspends while the view model's owner removes its profile image, so it must be called from a
 * coroutine.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel

suspend fun removeOwnerProfileImage(vm: ProfileViewModel) {
     vm.owner.removeProfileImage()
}
