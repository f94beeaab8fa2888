package com.alex.caloriecounter

import androidx.compose.runtime.Composable
import com.alex.caloriecounter.ui.screens.HomeScreen

// The app has one destination, the home screen; the goals and debug sheets open over it.
@Composable
fun CalorieCounterNavHost() {
    HomeScreen()
}
