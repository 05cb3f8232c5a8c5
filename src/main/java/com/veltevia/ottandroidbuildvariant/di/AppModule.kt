/*
 * Tells Hilt how to build objects that live as long as the app. Each @Singleton provider runs at
 * most once per SingletonComponent, and its result is shared by every injection site. ContentRepo
 * and UserRepo each exist in two packages, so fully qualified names keep the view.repo and
 * mvp_api.repo bindings apart. Each repository is built from its own network source. Arguments
 * such as ApiServiceSaas, NetworkCallContent and Gson are taken from the graph, so they must be
 * available in it.
 */
package com.veltevia.ottandroidbuildvariant.di

import android.content.Context
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallContent
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscover
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUser
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepoImpl
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepoImpl
import com.veltevia.mirevio.view.network.ApiServiceSaas
import com.veltevia.mirevio.view.network.api.UserApi
import com.veltevia.mirevio.view.repo.ContentRepo
import com.veltevia.mirevio.view.repo.UserRepo
import com.veltevia.mirevio.view.repo.UserRepoImpl
import com.veltevia.mirevio.view.utils.DispatcherProvider
import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore
import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * App-wide bindings: the repositories of both data layers (suspend view.repo and callback mvp_api),
 * the IO dispatcher, the data store, the offline database and the view helpers.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideContentRepo(apiServiceSaas: ApiServiceSaas): ContentRepo =
        com.veltevia.mirevio.view.repo.ContentRepoImpl(apiServiceSaas)

    @Provides
    @Singleton
    fun provideMvpContentRepo(networkCallContent: NetworkCallContent): com.veltevia.mirevio.view.mvp_api.repo.ContentRepo =
        ContentRepoImpl(networkCallContent)

    @Provides
    @Singleton
    fun provideUserRepo(userApi: UserApi): UserRepo = UserRepoImpl(userApi)

    @Provides
    @Singleton
    fun provideMvpUserRepo(networkCallUser: NetworkCallUser): com.veltevia.mirevio.view.mvp_api.repo.UserRepo =
        com.veltevia.mirevio.view.mvp_api.repo.UserRepoImpl(networkCallUser)

    @Provides
    @Singleton
    fun provideMvpDiscoverRepo(networkCallDiscover: NetworkCallDiscover): DiscoverRepo =
        DiscoverRepoImpl(networkCallDiscover)

    @Provides
    @Singleton
    fun provideDispatchers(): DispatcherProvider = object : DispatcherProvider {
        // Only io is defined. Dispatchers.IO is the shared coroutine pool meant for blocking work.
        override val io: CoroutineDispatcher = Dispatchers.IO
    }

    /**
     * Takes the application context, which lives as long as this singleton, so no activity is kept
     * alive by it.
     */
    @Provides
    @Singleton
    fun provideAppDataStore(@ApplicationContext context: Context): AppDataStore = AppDataStore(context)

    @Provides
    @Singleton
    fun provideDbController(): DbController = DbController.getInstance()

    @Provides
    @Singleton
    fun provideLocalData(gson: Gson): LocalData = LocalData(gson)

    @Provides
    @Singleton
    fun provideViewUtils(@ApplicationContext context: Context): ViewUtils = ViewUtils(context)
}
