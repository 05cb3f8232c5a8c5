/*
 * Room DAO over the contents table: list, insert, update and delete OContent rows, clear the
 * table, and look up one row by id or by key.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent

@Dao
interface ContentDao {

    @Query("select * from `contents`")
    fun getAll(): List<OContent>

    @Insert
    fun insert(content: OContent)

    @Update
    fun update(content: OContent)

    @Delete
    fun delete(content: OContent)
    @Query("select * from `contents` " +
            "where  id = :id")
    /**
     * The id may be null; an SQL comparison with NULL never matches, so a null id returns null.
     */
    fun findById(id: String?): OContent?
    @Query("delete  from contents")
    fun deleteAll(): Unit

    /**
     * The key column is quoted with backticks because KEY is an SQLite keyword.
     */
    @Query("select * from contents where `key` = :key")
    fun findByKey(key: String): OContent?
}
