/*
 * Dagger module that builds a Retrofit client for the given base URL. Gson decodes response
 * bodies, and the RxJava 2 adapter lets service methods return Observables. The article and
 * behavior service implementations are then generated from that client.
 */
package com.telriria.cilicili

import com.telriria.cilicili.core.api.service.ArticleService
import com.telriria.cilicili.core.api.service.BehaviorService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule(private val baseUrl: String) {

  /**
   * This provider is unscoped, so Dagger runs it again for each service it builds, and each
   * service gets its own Retrofit.
   */
  @Provides
  fun retrofit(): Retrofit = Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()

  @Provides
  fun behaviorService(retrofit: Retrofit): BehaviorService =
    retrofit.create(BehaviorService::class.java)

  @Provides
  fun articleService(retrofit: Retrofit): ArticleService =
    retrofit.create(ArticleService::class.java)
}
