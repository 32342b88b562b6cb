/*
 * x.u_2: a library holder the map cannot name (x.*: PaddingValues-like q_2/r_2, holder g_2). The
 * compiled form only captures it in a layout block and hands it to the placement block a0.H0_2,
 * which does not read it; no member is used, so it stands as any object.
 */
package x

typealias u_2 = Any
