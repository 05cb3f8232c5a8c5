/*
 * Declares a Room DAO for Serial rows with no queries or methods.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data.dao

import androidx.room.Dao

@Dao
interface SerialDao {
}
