/*
 * Retrofit description of the article endpoints, each returning an Observable of the shared
 * envelope. Reads are GETs that carry the article id as a query parameter. Replying and reporting
 * POST form-encoded fields, and their reply data is typed only as Any.
 */
package com.telriria.cilicili.core.api.service

import com.telriria.cilicili.base.BaseResponse
import com.telriria.cilicili.core.api.ArticleDetailResponse
import com.telriria.cilicili.core.api.CommentResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ArticleService {

  @GET("article/detail")
  fun articleDetail(@Query("id") id: Int): Observable<BaseResponse<ArticleDetailResponse>>

  @GET("article/comments")
  fun commentList(@Query("id") id: Int): Observable<BaseResponse<CommentResponse>>

  /**
   * ArticleDetailActivity sends a parentId of 0 for a top-level comment and a comment's id for a
   * reply.
   */
  @FormUrlEncoded
  @POST("comment/reply")
  fun replyComment(@Field("parentId") parentId: Int, @Field("articleId") articleId: Int,
                   @Field("content") content: String): Observable<BaseResponse<Any>>

  @FormUrlEncoded
  @POST("report")
  fun report(@Field("id") id: Int, @Field("type") type: Int,
             @Field("content") content: String): Observable<BaseResponse<Any>>
}
