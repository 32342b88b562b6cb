/* Shrinker's name of NodeCoordinator's draw block callback (the block observeReads runs). */
package M0

typealias h0_2 = () -> Unit
