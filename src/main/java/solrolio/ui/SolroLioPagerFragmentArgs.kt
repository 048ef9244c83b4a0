/*
 * Navigation arguments for the pager fragment, rebuilt from a Bundle where an absent "category"
 * key yields null.
 */
package solrolio.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SolroLioPagerFragmentArgs(val category: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolroLioPagerFragmentArgs {
            // Points the Bundle at this class's own class loader for unparcelling its values.
            bundle.classLoader = SolroLioPagerFragmentArgs::class.java.classLoader
            return SolroLioPagerFragmentArgs(
                category = if (bundle.containsKey("category")) {
                    bundle.getString("category")
                } else {
                    null
                },
            )
        }
    }
}
