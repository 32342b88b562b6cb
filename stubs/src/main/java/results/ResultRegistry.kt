/*
 * results.ResultRegistry stands for activity's ActivityResultRegistry; a typealias to the public class.
 */
package results

typealias ResultRegistry = androidx.activity.result.ActivityResultRegistry
