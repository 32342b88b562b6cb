/*
 * cleanup.Clearable: an ad SDK's release hook, which cannot be had here; a plain stand-in holding only the member
 * ads.AdCallbacks implements.
 */
package cleanup

interface Clearable {
    fun clear()
}
