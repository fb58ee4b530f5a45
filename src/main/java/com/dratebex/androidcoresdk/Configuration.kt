package com.dratebex.androidcoresdk

/** Which backend the app talks to; set from the build's environment name by CoreSDK.setApplicationVersion. */
object Configuration {
    private var current: SYEnvironment = SYEnvironment.Prod

    fun environment(): SYEnvironment = current

    fun setEnvironment(environment: SYEnvironment) {
        current = environment
    }
}
