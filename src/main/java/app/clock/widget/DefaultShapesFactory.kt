package app.clock.widget

/** Creates the default [Shapes]. */
internal val DefaultShapesFactory: () -> Shapes = { Shapes() }
