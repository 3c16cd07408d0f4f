/*
 * Material 3 shapes where extraSmall reuses the library's small shape and other sizes keep
 * defaults.
 */
package it.lanvoria.android.businessmanager.ui.theme

import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Shapes

val shapes = Shapes(extraSmall = ShapeDefaults.Small)
