package com.elvivo.data.preferences

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** Kho lưu bền cho thiết lập liên quan tới bảo mật. */
internal val Context.securityDataStore by preferencesDataStore(name = "security_prefs")
