/*
 * Supplies the consent configuration, or null when there is none.
 */
package ads

import app.config.ConsentConfig

interface AdConfigSource {
    fun getConfig(): ConsentConfig?
}
