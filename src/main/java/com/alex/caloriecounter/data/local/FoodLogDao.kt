/*
 * Room access to food_logs: single and bulk inserts, deletes, lookup by id, and day-range reads
 * and deletes on createdAtMillis. Both range queries include both ends, matching todayBounds,
 * whose end is one millisecond before the next midnight.
 */
package com.alex.caloriecounter.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FoodLogDao {
    /**
     * REPLACE overwrites a row with the same id; id 0 lets Room generate one, and the returned
     * Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(log: FoodLogEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(logs: List<FoodLogEntity>)

    @Delete
    suspend fun delete(log: FoodLogEntity)

    @Query("DELETE FROM food_logs WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query(
        "SELECT * FROM food_logs WHERE createdAtMillis BETWEEN :startMillis AND :endMillis ORDER BY createdAtMillis DESC"
    )
    /**
     * The Flow re-emits whenever food_logs changes, newest entries first.
     */
    fun observeForDay(startMillis: Long, endMillis: Long): Flow<List<FoodLogEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM food_logs WHERE id = :id")
    suspend fun getById(id: Long): FoodLogEntity?

    @Query("DELETE FROM food_logs WHERE createdAtMillis BETWEEN :startMillis AND :endMillis")
    suspend fun deleteForDay(startMillis: Long, endMillis: Long)
}
