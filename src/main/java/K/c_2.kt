/*
 * Interface whose implementers take a q_2 listener through both q and s.
 */
package K

import t0.q_2

interface c_2
{
  fun q(listener: q_2)
  fun s(listener: q_2)
}
