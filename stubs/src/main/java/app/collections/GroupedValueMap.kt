/*
 * Invented name for compose-runtime's grouped multi-value map (MultiValueMap over a MutableScatterMap):
 * each key holds one value or a MutableObjectList of the values put under it.
 */
package app.collections

import androidx.collection.MutableScatterMap

class GroupedValueMap(val map: MutableScatterMap<Any, Any?>)
