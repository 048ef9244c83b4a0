/*
 * Holds only the application context, through create, and answers with the configuration that is
 * current at each call.
 */
package service

import android.content.Context
import android.text.format.DateFormat
import localization.OptionsProvider
import java.util.Locale

/**
 * The date pattern and locale of the device's current configuration.
 */
class ServiceHelper private constructor(private val context: Context) : OptionsProvider {

    override fun locale(): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    /**
     * Turns the skeleton into the locale's own order, with weekday, day, full month and year.
     */
    override fun pattern(): String = DateFormat.getBestDateTimePattern(locale(), "EEEEdMMMMyyyy")

    companion object {
        fun create(context: Context): ServiceHelper = ServiceHelper(context.applicationContext)
    }
}
