/* Shrinker's name of appcompat's androidx.appcompat.view.ActionMode. */
package m

typealias a_2 = androidx.appcompat.view.ActionMode
