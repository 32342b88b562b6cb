/*
 * Shrinker's name D.m_2: a foundation position value (stand-in): a = the packed Offset it was made from.
 */
package D

class m_2(@JvmField val a: Long)
