/* common.ObservedValue stands for compose-runtime's State. */
package common

typealias ObservedValue<T> = androidx.compose.runtime.State<T>
