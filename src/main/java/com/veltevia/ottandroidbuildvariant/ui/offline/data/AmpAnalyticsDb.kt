/*
 * Declares the Room database for analytics request rows: one AmpReqUrl table at schema version 1,
 * reached only through AmpStatRequestDao.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.veltevia.ottandroidbuildvariant.ui.offline.data.dao.AmpStatRequestDao
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.AmpReqUrl

@Database(entities = [AmpReqUrl::class], version = 1)
abstract class AmpAnalyticsDb : RoomDatabase() {
    abstract fun ampStatRequestDao(): AmpStatRequestDao
}
