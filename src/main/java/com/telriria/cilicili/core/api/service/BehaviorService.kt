/*
 * Retrofit interface for the navigation list, fetched by type, and HomeTest expects the request
 * /nav/all?type=home.
 */
package com.telriria.cilicili.core.api.service

import com.telriria.cilicili.base.BaseResponse
import com.telriria.cilicili.repository.model.category.CategoryNav
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface BehaviorService {

  @GET("nav/all")
  fun navAll(@Query("type") type: String): Observable<BaseResponse<List<CategoryNav>>>
}
