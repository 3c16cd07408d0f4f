/*
 * Builds one FontFamily that maps each FontWeight to a bundled Roboto file, so text asking for a
 * weight gets the matching face.
 */
package it.lanvoria.android.businessmanager.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import it.lanvoria.android.businessmanager.R

/**
 * Bold backs both Bold and SemiBold, black backs ExtraBold and Black, and ExtraLight uses the thin
 * file.
 */
val fonts = FontFamily(
    Font(R.font.roboto_bold, FontWeight.Bold),
    Font(R.font.roboto_black, FontWeight.ExtraBold),
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_bold, FontWeight.SemiBold),
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_black, FontWeight.Black),
    Font(R.font.roboto_thin, FontWeight.ExtraLight),
    Font(R.font.roboto_medium, FontWeight.Medium)
)
