/* sheet.SheetPosition stands for material3's SheetValue (Hidden, Expanded, PartiallyExpanded). */
package sheet

typealias SheetPosition = androidx.compose.material3.SheetValue
