/*
 * Room database over the food_logs and profile tables at schema version 4, with one DAO per table.
 * Each migration moves the schema up exactly one version, so a version 1 database needs all three
 * applied in order. Every migration only adds NOT NULL columns with defaults, so existing rows get
 * valid values without rebuilding a table.
 */
package com.alex.caloriecounter.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * With exportSchema off, Room writes no schema JSON for these versions.
 */
@Database(
    entities = [FoodLogEntity::class, ProfileEntity::class],
    version = 4,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun foodLogDao(): FoodLogDao
    abstract fun profileDao(): ProfileDao

    companion object {

        /**
         * Defaults given to existing profile rows match the Kotlin defaults in ProfileEntity.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE profile ADD COLUMN weightKg REAL NOT NULL DEFAULT 80.0")
                db.execSQL("ALTER TABLE profile ADD COLUMN heightCm REAL NOT NULL DEFAULT 175.0")
                db.execSQL("ALTER TABLE profile ADD COLUMN age INTEGER NOT NULL DEFAULT 30")
                db.execSQL("ALTER TABLE profile ADD COLUMN gender TEXT NOT NULL DEFAULT 'Male'")
                db.execSQL("ALTER TABLE profile ADD COLUMN activityMultiplier REAL NOT NULL DEFAULT 1.35")
            }
        }

        /**
         * Existing logs get remoteId 0, the same value FoodLogEntity uses when none is given.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE food_logs ADD COLUMN remoteId INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Old logs get fiber 0 and the profile gets fiberGoal 25, matching ProfileEntity's
         * default.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE food_logs ADD COLUMN fiber INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE profile ADD COLUMN fiberGoal INTEGER NOT NULL DEFAULT 25")
            }
        }
    }
}
