/*
 * Applies one font scale to two stores: the reader's text size preference and the settings
 * repository's article text size.
 */
package usecase

import app.actions.FontScaleCommands
import app.actions.FontScaleCommands.FontScaleCommand.SetFontScale
import app.data2.ReaderPreferences
import app.data2.SettingsRepository

internal class SetFontScaleUseCase(
    private val appPreferenceRepository: ReaderPreferences,
    private val newspaperRepository: SettingsRepository
) : FontScaleCommands {
  override suspend fun setFontScale(params: SetFontScale): Result<Unit> =
      runCatching {
        appPreferenceRepository.setTextSize(params.fontScale)
        newspaperRepository.setArticleTextSize(params.fontScale)
      }
}
