/*
 * snapshots.ThreadValueMap stands for compose-runtime's ThreadMap (internal): thread ids kept
 * sorted with their values; indexOf finds an id (negative when absent), newWith copies the map
 * with one id added.
 */
package snapshots

class ThreadValueMap(val keys: LongArray, val values: Array<Any?>) {
    fun indexOf(key: Long): Int = java.util.Arrays.binarySearch(keys, key)

    fun newWith(key: Long, value: Any?): ThreadValueMap {
        val size = keys.size
        val newKeys = LongArray(size + 1)
        val newValues = arrayOfNulls<Any?>(size + 1)
        var dest = 0
        var added = false
        for (src in 0 until size) {
            if (!added && keys[src] > key) {
                newKeys[dest] = key
                newValues[dest] = value
                dest++
                added = true
            }
            newKeys[dest] = keys[src]
            newValues[dest] = values[src]
            dest++
        }
        if (!added) {
            newKeys[size] = key
            newValues[size] = value
        }
        return ThreadValueMap(newKeys, newValues)
    }
}
