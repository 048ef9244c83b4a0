/*
 * Thin wrappers that store a Size or SizeF value in a Bundle under a key, needing API level 21.
 */
package R

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

@RequiresApi(21)
public fun putSize(bundle: Bundle, key: String, `value`: Size) {
    bundle.putSize(key, value)
}

@RequiresApi(21)
public fun putSizeF(bundle: Bundle, key: String, `value`: SizeF) {
    bundle.putSizeF(key, value)
}
