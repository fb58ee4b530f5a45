/*
 * Builds a use-case config from a list of use cases, or from a UseCaseGroup's use cases, session
 * config and effects.
 */
package app.bridge

class UseCaseGroupConfig(
	useCases:List<UseCase>,
	sessionConfig:SessionConfig?=null,
	effects:List<CameraEffect> = emptyList()
): UseCaseConfig(useCases,sessionConfig,effects) {
	constructor(useCaseGroup:UseCaseGroup): this(
		useCaseGroup.useCases,
		useCaseGroup.sessionConfig,
		useCaseGroup.effects
	)
	
	val enabled = true
}
