/*
 * Supplies SharedPreferencesUtils to activity-level injection sites. The provider has no scope
 * annotation, so it runs on every request. Each injection therefore gets a new instance built on
 * the application context.
 */
package com.veltevia.ottandroidbuildvariant.di

import android.content.Context
import com.veltevia.ottandroidbuildvariant.base.data.prefs.SharedPreferencesUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Activity-scoped bindings: each activity component gets its own module instance.
 */
@Module
@InstallIn(ActivityComponent::class)
class LifeCycleModule {

    @Provides
    fun provideSharedPreferencesUtils(@ApplicationContext context: Context): SharedPreferencesUtils =
        SharedPreferencesUtils(context)
}
