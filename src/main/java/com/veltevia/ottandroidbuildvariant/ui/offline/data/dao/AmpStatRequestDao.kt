/*
 * Room DAO over the amp_ads_stat table: look up a row by its req_url column, list every row, and
 * insert, update or delete single AmpReqUrl entities.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.AmpReqUrl

@Dao
interface AmpStatRequestDao {
    /**
     * Returns null when no row has this URL.
     */
    @Query("select * from `amp_ads_stat` where req_url=:url")
    fun findByUrl(url: String): AmpReqUrl?

    @Query("select * from `amp_ads_stat`")
    fun getAll(): List<AmpReqUrl>

    @Insert
    fun insert(content: AmpReqUrl)

    @Update
    fun update(content: AmpReqUrl)

    @Delete
    fun delete(content: AmpReqUrl)
}
