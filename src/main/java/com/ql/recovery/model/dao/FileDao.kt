/*
 * Room data-access interface for the fileWithType table. Insert and update replace a row whose key
 * clashes. Lookups filter by album name, optionally together with a path. The sorted lookups order
 * by date, name or size, each ascending or descending.
 */
package com.ql.recovery.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ql.recovery.bean.FileWithType

@Dao
interface FileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(file: FileWithType)

    @Delete
    fun delete(vararg file: FileWithType)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg file: FileWithType)

    @Query("SELECT * FROM fileWithType")
    fun getAll(): List<FileWithType>

    /**
     * A null album name matches no rows, because in SQL a comparison with NULL is never true.
     */
    @Query("SELECT * FROM fileWithType WHERE album_name = (:albumName)")
    fun find(albumName: String?): List<FileWithType>

    /**
     * Returns null when no row has both this album and this path; if several rows match, only one
     * of them comes back.
     */
    @Query("SELECT * FROM fileWithType WHERE album_name=(:albumName) AND path = (:path)")
    fun find(albumName: String?, path: String?): FileWithType?

    @Query("DELETE from fileWithType")
    fun delete()

    /**
     * Every sorted lookup filters by album first, and rows with equal sort keys come back in no
     * fixed order.
     */
    @Query("SELECT * FROM fileWithType WHERE album_name = (:albumName) order by date desc")
    fun findByDateDesc(albumName: String?): List<FileWithType>

    @Query("SELECT * FROM fileWithType WHERE album_name = (:albumName) order by date asc")
    fun findByDateAsc(albumName: String?): List<FileWithType>

    @Query("SELECT * FROM fileWithType WHERE album_name = (:albumName) order by name desc")
    fun findByNameDesc(albumName: String?): List<FileWithType>

    @Query("SELECT * FROM fileWithType WHERE album_name = (:albumName) order by name asc")
    fun findByNameAsc(albumName: String?): List<FileWithType>

    @Query("SELECT * FROM fileWithType WHERE album_name = (:albumName) order by size asc")
    fun findBySizeAsc(albumName: String?): List<FileWithType>

    @Query("SELECT * FROM fileWithType WHERE album_name = (:albumName) order by size desc")
    fun findBySizeDesc(albumName: String?): List<FileWithType>
}
