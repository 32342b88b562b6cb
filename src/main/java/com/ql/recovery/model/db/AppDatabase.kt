/*
 * Keeps one process-wide AppDatabase, built lazily, that exposes a FileDao. getDatabase reads the
 * volatile instance without locking and takes the companion lock only while it is still null.
 */
package com.ql.recovery.model.db

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.n_2
import com.ql.recovery.model.dao.FileDao
import u2.a_2

abstract class AppDatabase : RoomDatabase() {

    abstract fun fileDao(): FileDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        var migration2: a_2 = object : a_2() {
            override fun migrate(database: z2.a_2) {
            }
        }

        fun getDatabase(context: Context): AppDatabase {
            return if (instance != null) {
                instance!!
            } else {
                synchronized(this) {
                    // A caller that waited on the lock returns the instance another thread built
                    // meanwhile, so the database is built only once.
                    instance?.let { return it }
                    // The application context lets the cached database outlive any activity
                    // without holding it.
                    val builder = n_2(context.applicationContext)
                    builder.d = false
                    builder.e = true
                    instance = builder.a() as AppDatabase
                    instance!!
                }
            }

        }
    }
}
