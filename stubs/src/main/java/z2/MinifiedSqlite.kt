/*
 * Shrinker's name of androidx.sqlite: a_2 = androidx.sqlite.db.SupportSQLiteDatabase.
 */
package z2

import androidx.sqlite.db.SupportSQLiteDatabase

typealias a_2 = SupportSQLiteDatabase
