/*
 * Builds the Koin dependency graph: one Room database backs both DAOs, the API client shares the
 * session store and debug log, and the repository and home view model draw on these singletons.
 */
package com.alex.caloriecounter.di

import androidx.room.Room
import com.alex.caloriecounter.data.local.AppDatabase
import com.alex.caloriecounter.data.local.FoodLogDao
import com.alex.caloriecounter.data.local.ProfileDao
import com.alex.caloriecounter.data.remote.DebugLogStore
import com.alex.caloriecounter.data.remote.MobileApiClient
import com.alex.caloriecounter.data.remote.MobileSessionStore
import com.alex.caloriecounter.data.repository.FoodRepository
import com.alex.caloriecounter.ui.screens.HomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    single {
        // Migrations chain 1 to 2 to 3 to 4; with no destructive fallback, opening a database
        // whose version has no listed path fails rather than wiping data.
        Room.databaseBuilder(
            androidContext(),
            AppDatabase::class.java,
            "ai-calories.db"
        )
            .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4)
            .build()
    }

    single<FoodLogDao> { get<AppDatabase>().foodLogDao() }
    single<ProfileDao> { get<AppDatabase>().profileDao() }
    single { DebugLogStore() }
    single { MobileSessionStore(androidContext()) }
    single { MobileApiClient(get<MobileSessionStore>(), get<DebugLogStore>()) }
    single { FoodRepository(get(), get(), get<MobileApiClient>()) }

    // Unlike the singles above, a new instance is made for each view model owner.
    viewModel { HomeViewModel(get(), get(), androidContext()) }
}
