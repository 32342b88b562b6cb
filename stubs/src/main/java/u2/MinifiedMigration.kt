/*
 * Shrinker's name of Room's androidx.room.migration.Migration(startVersion, endVersion). The shrinker
 * dropped the constant version arguments of its one use (AppDatabase.migration2); they are 1 and 2
 * here, the step to version 2 that the name tells of.
 */
package u2

import androidx.room.migration.Migration

abstract class a_2 : Migration(1, 2)
