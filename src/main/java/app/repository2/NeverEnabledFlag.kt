/*
 * Feature flag whose isEnabled check always returns false, whatever the context.
 */
package app.repository2

import api.FeatureFlag

class NeverEnabledFlag: FeatureFlag {
    override fun isEnabled(): Boolean = false
}
