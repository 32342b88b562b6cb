/* common.CacheKey stands for compose-ui-text's Font, the key of a font-cache entry. */
package common

typealias CacheKey = androidx.compose.ui.text.font.Font
