/*
 * Wraps app content in MaterialTheme, choosing colors by OS version and dark mode and passing the
 * shapes and typography. On Android 12 (API 31, S) and later, wallpaper-based dynamic schemes are
 * used. Below that, the fixed palettes built from Color.kt apply. A ripple is also installed as
 * the click indication.
 */
package it.lanvoria.android.businessmanager.ui.theme

import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

/**
 * Sets only ten roles, and every other dark role takes darkColorScheme's defaults.
 */
private val DarkColorPalette = darkColorScheme(
    primary = PrimaryDark,
    onPrimary = OnPrimaryDark,
    primaryContainer = PrimaryContainerDark,
    secondary = SecondaryDark,
    onSecondary = OnSecondaryDark,
    secondaryContainer = SecondaryContainerDark,
    background = BackgroundDark,
    onBackground = OnBackgroundDark,
    surface = SurfaceDark,
    onSurface = OnSurfaceDark
)

val lightColorScheme = lightColorScheme(
    primary = Primary,
    onPrimary = OnPrimary,
    primaryContainer = PrimaryContainer,
    onPrimaryContainer = OnPrimaryContainer,
    inversePrimary = inversePrimary,
    secondary = Secondary,
    onSecondary = OnSecondary,
    secondaryContainer = SecondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = Background,
    onBackground = OnBackground,
    surface = Surface,
    onSurface = OnSurface,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant,
    surfaceTint = surfaceTint,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    error = Error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    outline = outline,
    outlineVariant = outlineVariant,
    scrim = scrim
)

/**
 * The same instance as lightColorScheme under a private name, used by the fallback branch.
 */
private val LightColorPalette = lightColorScheme


/**
 * darkTheme follows the system setting unless the caller passes a value, for example to force a
 * mode in previews.
 */
@Composable
fun BusinessManagerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = when {
        // Dynamic schemes read the wallpaper colors through the Context, which is why
        // LocalContext.current is taken during composition.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && darkTheme -> dynamicDarkColorScheme(
            LocalContext.current
        )

        // Both SDK branches cover API 31 and up, so the fixed palettes are reached only below it.
        // For example, API 30 in dark mode gets DarkColorPalette, and API 30 in light mode gets
        // LightColorPalette.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !darkTheme -> dynamicLightColorScheme(LocalContext.current)
        darkTheme -> DarkColorPalette
        else -> LightColorPalette
    }

    // The provider sits inside MaterialTheme's content, so its LocalIndication overrides any value
    // set outside and is what clickable descendants read.
    MaterialTheme(
        colorScheme = colors,
        shapes = shapes,
        typography = typography,
        // material3 1.1.2 provides a ripple that foundation's clickable no longer takes; the
        // material ripple keeps clickable rows working.
        content = { CompositionLocalProvider(LocalIndication provides ripple(), content = content) }
    )
}
