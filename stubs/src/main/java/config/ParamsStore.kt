/*
 * config.ParamsStore: an ad SDK's (conversion reporting) listener for its remote parameters, which cannot be had
 * here; a plain stand-in holding only the members ads.AdCallbacks implements. Nothing here sends or receives any.
 */
package config

interface ParamsStore {
    fun getParams(): Map<*, *>?

    fun onParamsUpdated(params: Map<*, *>?)
}
