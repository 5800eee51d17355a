package app.auth.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The module of the session store and the authentication provider (DI 1 and 3). Its provider
 * functions are app.di.AppModule's companion functions, which take this instance first; the
 * application component (app.di2.AppComponent) holds the one instance as `appModule`.
 */
@Module
@InstallIn(SingletonComponent::class)
class AuthModule
