package com.elvivo.testing

import androidx.core.content.FileProvider

/** FileProvider keeps its roots in a static cache, while Robolectric gives each test a new files dir. */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
