/*
 * Interface whose implementers accept a p_2 through g and a Configuration consumer through l.
 */
package K

import android.content.res.Configuration
import androidx.core.util.Consumer
import t0.p_2

interface b_2
{
  fun g(category: p_2)
  fun l(category: Consumer<Configuration>)
}
