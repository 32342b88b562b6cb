/*
 * contracts.ResultContract stands for activity's ActivityResultContract (the contract a launcher
 * is registered with); a typealias to the public class.
 */
package contracts

typealias ResultContract = androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
