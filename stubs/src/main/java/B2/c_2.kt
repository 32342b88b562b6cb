/* Shrinker's name for kotlin.NoWhenBranchMatchedException. */
package B2

typealias c_2 = kotlin.NoWhenBranchMatchedException
