/*
 * Provides the application-wide CoroutineScope on the Default dispatcher, with a supervisor job so
 * a failed child leaves the scope and its siblings running.
 */
package com.elvivo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesModule {
    /** Work that must outlive a screen (e.g. backups); one failing job does not cancel the others. */
    @Provides
    @Singleton
    fun applicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
