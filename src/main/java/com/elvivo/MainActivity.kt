package com.elvivo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.elvivo.data.preferences.SecurityPreferences
import com.elvivo.ui.ElviVoRoot
import com.elvivo.ui.theme.ElviVoTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The only activity: hosts the Compose UI. */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var securityPrefs: SecurityPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ElviVoTheme { ElviVoRoot() } }
    }
}
