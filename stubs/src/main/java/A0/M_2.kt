/*
 * Shrinker's name A0.M_2: an R8 lambda group of compose-ui-graphics (ctor(owner, kind)) that the
 * compiled lists hand on as a value; it holds its owner and kind.
 */
package A0

class M_2(val owner: Any?, val kind: Int)
