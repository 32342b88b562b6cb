/*
 * Shrinker's name of Room's RoomDatabase.Builder, made by Room.databaseBuilder(context,
 * AppDatabase::class.java, name); the shrinker dropped the constant class and name arguments and
 * inlined fallbackToDestructiveMigration() as two field writes: d = requireMigration (false),
 * e = allowDestructiveMigrationOnDowngrade (true). a() = build().
 */
package androidx.room

import android.content.Context
import com.ql.recovery.model.db.AppDatabase

class n_2(context: Context) : RoomDatabase.Builder<AppDatabase>(context, AppDatabase::class.java, "app_database") {
    @JvmField var d: Boolean = true
    @JvmField var e: Boolean = false

    fun a(): AppDatabase {
        if (!d) fallbackToDestructiveMigration() else if (e) fallbackToDestructiveMigrationOnDowngrade()
        return build()
    }
}
