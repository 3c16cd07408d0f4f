/*
 * Derives the app typography from Material 3's default type scale, changing only the font family
 * of its fifteen styles to fonts.
 */
package it.lanvoria.android.businessmanager.ui.theme

import androidx.compose.material3.Typography

/**
 * Built once when the file loads and read only to copy from. A style left out of the call below
 * would keep the default family rather than fonts, since Typography's parameters default to these
 * same styles.
 */
private val defaultTypography = Typography()

/**
 * The Material 3 type scale with every style set in the Roboto family of Font.kt. Sizes, weights
 * and line heights keep the Material 3 defaults.
 */
val typography = Typography(
    displayLarge = defaultTypography.displayLarge.copy(fontFamily = fonts),
    displayMedium = defaultTypography.displayMedium.copy(fontFamily = fonts),
    displaySmall = defaultTypography.displaySmall.copy(fontFamily = fonts),
    headlineLarge = defaultTypography.headlineLarge.copy(fontFamily = fonts),
    headlineMedium = defaultTypography.headlineMedium.copy(fontFamily = fonts),
    headlineSmall = defaultTypography.headlineSmall.copy(fontFamily = fonts),
    titleLarge = defaultTypography.titleLarge.copy(fontFamily = fonts),
    titleMedium = defaultTypography.titleMedium.copy(fontFamily = fonts),
    titleSmall = defaultTypography.titleSmall.copy(fontFamily = fonts),
    bodyLarge = defaultTypography.bodyLarge.copy(fontFamily = fonts),
    bodyMedium = defaultTypography.bodyMedium.copy(fontFamily = fonts),
    bodySmall = defaultTypography.bodySmall.copy(fontFamily = fonts),
    labelLarge = defaultTypography.labelLarge.copy(fontFamily = fonts),
    labelMedium = defaultTypography.labelMedium.copy(fontFamily = fonts),
    labelSmall = defaultTypography.labelSmall.copy(fontFamily = fonts)
)
