package com.alex.caloriecounter

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.alex.caloriecounter.data.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @get:Rule val standIn = StandInRule()

    @Test
    fun version1DatabaseOpensThroughTheAppsBuilderWithItsRows() {
        val file = ApplicationProvider.getApplicationContext<Context>().getDatabasePath("ai-calories.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE food_logs (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, description TEXT NOT NULL, " +
                    "calories INTEGER NOT NULL, protein INTEGER NOT NULL, fat INTEGER NOT NULL, carbs INTEGER NOT NULL, " +
                    "reasoning TEXT NOT NULL, sourceText TEXT NOT NULL, createdAtMillis INTEGER NOT NULL)"
            )
            db.execSQL(
                "CREATE TABLE profile (id INTEGER PRIMARY KEY NOT NULL, calorieGoal INTEGER NOT NULL, " +
                    "proteinGoal INTEGER NOT NULL, fatGoal INTEGER NOT NULL, carbsGoal INTEGER NOT NULL)"
            )
            db.execSQL(
                "INSERT INTO food_logs (description, calories, protein, fat, carbs, reasoning, sourceText, createdAtMillis) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf("Омлет", 300, 20, 22, 3, "", "омлет", 1_700_000_000_000L)
            )
            db.execSQL("INSERT INTO profile VALUES (?, ?, ?, ?, ?)", arrayOf(1, 2000, 150, 70, 200))
            db.version = 1
        }

        val database = koinGet<AppDatabase>()
        val log = runBlocking { database.foodLogDao().getById(1) }!!
        assertEquals(listOf("Омлет", 300, 0L, 0), listOf(log.description, log.calories, log.remoteId, log.fiber))
        val profile = runBlocking { database.profileDao().observe().first() }!!
        assertEquals(listOf(2000, 25, 80.0, "Male"), listOf(profile.calorieGoal, profile.fiberGoal, profile.weightKg, profile.gender))
    }
}
