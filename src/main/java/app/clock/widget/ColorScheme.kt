/*
 * Holds a color palette as thirteen observable Compose state slots, each seeded from a constructor
 * argument that has a default. A composable that reads a slot's value is subscribed to it, so it
 * recomposes when that slot changes. The structural equality policy means writing a color equal to
 * the current one triggers no recomposition. toString reads every slot's current value.
 */
package app.clock.widget

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The background defaults to Color.Black, with Color.White for onBackground and onSurface; the
 * other defaults are packed ARGB longs passed to Color.
 */
class ColorScheme(
    primary: Color = Color(4289645562L),
    primaryVariant: Color = Color(4284915190L),
    secondary: Color = Color(4294828691L),
    secondaryVariant: Color = Color(4284043059L),
    background: Color = Color.Black,
    surface: Color = Color(4280295716L),
    error: Color = Color(4293814108L),
    onPrimary: Color = Color(4280295716L),
    onSecondary: Color = Color(4280295716L),
    onBackground: Color = Color.White,
    onSurface: Color = Color.White,
    onSurfaceVariant: Color = Color(4292533472L),
    onError: Color = Color(4280295716L)
) {
    /**
     * Each slot is exposed as read-only State, so this type offers no setter; a new color can only
     * be written through the MutableState that mutableStateOf creates behind it.
     */
    public val primary: State<Color> = mutableStateOf(primary, structuralEqualityPolicy())
    public val primaryVariant: State<Color> = mutableStateOf(primaryVariant, structuralEqualityPolicy())
    public val secondary: State<Color> = mutableStateOf(secondary, structuralEqualityPolicy())
    public val secondaryVariant: State<Color> = mutableStateOf(secondaryVariant, structuralEqualityPolicy())
    public val background: State<Color> = mutableStateOf(background, structuralEqualityPolicy())
    public val surface: State<Color> = mutableStateOf(surface, structuralEqualityPolicy())
    public val error: State<Color> = mutableStateOf(error, structuralEqualityPolicy())
    public val onPrimary: State<Color> = mutableStateOf(onPrimary, structuralEqualityPolicy())
    public val onSecondary: State<Color> = mutableStateOf(onSecondary, structuralEqualityPolicy())
    public val onBackground: State<Color> = mutableStateOf(onBackground, structuralEqualityPolicy())
    public val onSurface: State<Color> = mutableStateOf(onSurface, structuralEqualityPolicy())
    public val onSurfaceVariant: State<Color> = mutableStateOf(onSurfaceVariant, structuralEqualityPolicy())
    public val onError: State<Color> = mutableStateOf(onError, structuralEqualityPolicy())

    /**
     * The output is labelled Colors and shows live values, so two calls can print different
     * palettes if slots change in between.
     */
    override fun toString() = "Colors(primary=${primary.value}, primaryVariant=${primaryVariant.value}, secondary=${secondary.value}, secondaryVariant=${secondaryVariant.value}, background=${background.value}, surface=${surface.value}, error=${error.value}, onPrimary=${onPrimary.value}, onSecondary=${onSecondary.value}, onBackground=${onBackground.value}, onSurface=${onSurface.value}, onSurfaceVariant=${onSurfaceVariant.value}, onError=${onError.value})"
}
