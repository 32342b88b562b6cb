/* common.CacheEntry stands for compose-ui-text's AsyncTypefaceCache.AsyncTypefaceResult (internal): a cached value, null kept as a result. */
package common

class CacheEntry(val value: Any?)
