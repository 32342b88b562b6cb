/* keymaps.RangeKeyMap stands for compose-foundation's internal NearestRangeKeyIndexMap, as keymap.RangeKeyIndexMap does. */
package keymaps

typealias RangeKeyMap = keymap.RangeKeyIndexMap
