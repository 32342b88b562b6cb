/*
 * Shrinker's name of a Compose UI holder that ProcessorHolder's default kinds construct with 0
 * (H0.c_2(0)); nothing reads it there, so the stand-in keeps only its value.
 */
package H0

class c_2(@JvmField val a: Int)
