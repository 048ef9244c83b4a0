package navigation

import analytics.wrap
import layout.flags.FlagsManager
import layout.flags.FlagsState

object LoaderHelper {

    val defaultState: FlagsState = LargeTeaserHolder().wrap()

    fun initLoader(flagsManager: FlagsManager, flag: Int) {
        // Reads the flag with default false and installs the holder only when unset, keeping
        // existing values.
        if (!flagsManager.getFlag(flag,false)) {
            flagsManager.setFlag(flag, null, ImageTimeTeaserHolder(flagsManager).wrap())
        }
    }
}
