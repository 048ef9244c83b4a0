package app.consent.prefs

import android.content.SharedPreferences
import app.consent.model.TcfField

/** A TCF string value not yet written reads as empty, as the TCF specification defines. */
fun SharedPreferences.getTcfString(field: TcfField): String? = getString(field.key, "")

fun SharedPreferences.getTcfInt(field: TcfField): Int? = getInt(field.key, 0)
