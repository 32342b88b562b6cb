/* Stand-in for compose-runtime's internal key pair (JoinedKey): the pair of a left and a right key. */
package androidx.compose.runtime

data class T_2(val left: Any?, val right: Any?)
