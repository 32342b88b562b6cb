/*
 * Shrinker's name D.o_2: a foundation holder of a position state (stand-in): a = the MutableState the
 * new position (D.m_2) is written to.
 */
package D

class o_2(@JvmField val a: Any?)
