package com.elvivo

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** The application: root of the Hilt graph. */
@HiltAndroidApp(Application::class)
class ElviVoApp : Hilt_ElviVoApp()
