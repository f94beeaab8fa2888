/*
 * Starts Koin once per process when the application is created, handing it the application context
 * and the definitions from appModule.
 */
package com.alex.caloriecounter

import android.app.Application
import com.alex.caloriecounter.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class CalorieCounterApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@CalorieCounterApp)
            modules(appModule)
        }
    }
}
