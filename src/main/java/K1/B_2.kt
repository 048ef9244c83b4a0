/*
 * Mutable state holder whose integer and nested record start at -1 and whose four flags start
 * false, filled through two builder-style methods.
 */
package K1

class B_2
{
  @JvmField var d = -1
  @JvmField val a: A_2.a_2 = A_2.a_2().also {
    it.a = -1
    it.b = -1
    it.c = -1
    it.d = -1
  }
  @JvmField var b = false
  @JvmField var e = false
  @JvmField var c = false
  @JvmField var f = false

  fun a(block: c_2.() -> Unit)
  {
    val values = c_2().apply(block)
    // The four values are copied from the freshly built c_2 into the existing record.
    a.a = values.a
    a.b = values.b
    a.c = values.c
    a.d = values.d
  }

  fun b(d: Int, block: K_2.() -> Unit)
  {
    this.d = d
    // If the block throws, e remains false.
    e = false
    val values = K_2().apply(block)
    e = values.a
    f = values.b
  }

}
