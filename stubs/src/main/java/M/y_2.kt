/* Shrinker's name of compose-foundation's StaggeredGridCells (the staggered grid's columns). */
package M

typealias y_2 = androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
