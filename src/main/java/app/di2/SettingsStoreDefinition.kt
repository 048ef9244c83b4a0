/*
 * Fetches ReaderSettings from the component's Koin container on each invocation, caching nothing
 * itself.
 */
package app.di2

import org.koin.core.component.KoinComponent
import settings.ReaderSettings

internal class SettingsStoreDefinition(private val scope: KoinComponent) : () -> ReaderSettings {
    override fun invoke(): ReaderSettings =
        scope
            .getKoin()
            .get<ReaderSettings>()
}
