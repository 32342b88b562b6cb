/* common.KeyWrapper stands for compose-ui-text's AsyncTypefaceCache.Key (internal): equal for equal fonts. */
package common

data class KeyWrapper(val key: CacheKey)
