/*
 * Hosts the whole Compose UI: the navigation host drawn inside the app theme.
 */
package com.alex.caloriecounter

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so content lays out behind the system bars from the first
        // frame.
        enableEdgeToEdge()
        setContent {
            CalorieCounterTheme {
                CalorieCounterNavHost()
            }
        }
    }
}
