/*
 * Fixed ARGB colors that Theme.kt feeds into its light and dark Material 3 schemes when dynamic
 * color is not used. The light group fills every role that lightColorScheme is given. The dark
 * group covers ten roles, so the other dark roles keep darkColorScheme's defaults. Values are
 * 0xAARRGGBB: Primary's F2 alpha is 242 of 255, about 95% opaque, while all the others are fully
 * opaque.
 */
package it.lanvoria.android.businessmanager.ui.theme

import androidx.compose.ui.graphics.Color

// Light colors
val Primary = Color(0xF23849AA)
val OnPrimary = Color(0xFFD8DCF1)
val PrimaryContainer = Color(0xFF4E2386)
val OnPrimaryContainer = Color(0xFFB9BBC4)
val Secondary = Color(0xFFD50000)
val OnSecondary = Color(0xFFFFFFFF)
val SecondaryContainer = Color(0xFFFF5131)
val onSecondaryContainer = Color(0xFFDD2DDD)

val Background = Color(0xFFE7E9F8)
val OnBackground = Color(0xFF5C5C5C)
val Surface = Color(0xFFB40C45)
val OnSurface = Color(0xFF19287E)

/**
 * Lowercase names here pass to the scheme parameter of the same name in Theme.kt.
 */
val surfaceVariant = Color(0xFFEBBEA7)
val onSurfaceVariant = Color(0xFFD52A13)
val inversePrimary = Color(0xFF47838B)
val inverseOnSurface = Color(0xFF47838B)
val inverseSurface = Color(0xFF47838B)
val errorContainer = Color(0xFFFFF34F)
val onError = Color(0xFFFFF34F)
val onErrorContainer = Color(0xFFFFF34F)
val tertiary = Color(0xFFFF2300)
val onTertiary = Color(0xFFFFCCCC)
val tertiaryContainer = Color(0xFFFF2300)
val onTertiaryContainer = Color(0xFFFFDCDC)
val surfaceTint = Color(0xFF44B3BB)
val outline = Color(0xFF1CFF4B)
val outlineVariant = Color(0xFF1CFF4B)
val scrim = Color(0xFF1CFF4B)

// Dark colors
val PrimaryDark = Color(0xFF2856CC)
val OnPrimaryDark = Color(0xFFF0F0F1)
val PrimaryContainerDark = Color(0xFFA255FF)
val SecondaryDark = Color(0xFFB60A0A)
val OnSecondaryDark = Color(0xFFE4E3E3)
val SecondaryContainerDark = Color(0xFFDB3636)
/**
 * Used only on devices below API 31, where dynamic color is unavailable.
 */
val BackgroundDark = Color(0xFF313131)
val OnBackgroundDark = Color(0xFFF7F6F6)
val SurfaceDark = Color(0xFF9C9C9C)
val OnSurfaceDark = Color(0xFFF5F5F5)


/**
 * In Theme.kt only the light scheme takes Error, so dark mode below API 31 keeps the library's
 * default error color.
 */
val Error = Color(0xFF1CFF4B)
val Black = Color(0xFF000000)
val White = Color(0xFFFFFFFF)
