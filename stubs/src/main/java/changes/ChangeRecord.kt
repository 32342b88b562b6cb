/* changes.ChangeRecord stands for Compose runtime's internal changelist.ChangeList; Kotlin cannot name the internal class, so it is seen as Any. */
package changes

typealias ChangeRecord = Any
