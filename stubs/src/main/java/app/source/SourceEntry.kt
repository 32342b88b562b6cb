/* Invented name for one compose-runtime source-information entry: its owner and index. */
package app.source

class SourceEntry(val owner: SourceOwner, val index: Int)
