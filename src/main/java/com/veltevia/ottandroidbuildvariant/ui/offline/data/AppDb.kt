/*
 * Declares the Room database for offline content, with OContent and Serial tables at schema
 * version 2; its single DAO accessor is ContentDao.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.veltevia.ottandroidbuildvariant.ui.offline.data.dao.ContentDao
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.Serial

@Database(entities = [OContent::class, Serial::class], version = 2)
abstract class AppDb : RoomDatabase() {
    abstract fun contentDao(): ContentDao
}
