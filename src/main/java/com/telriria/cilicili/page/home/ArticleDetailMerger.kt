/*
 * Merges an article-detail response and a comment response into one article-detail response,
 * shaped as an RxJava BiFunction so two results can be combined into one. A code of 1 is treated
 * as success, and both inputs must have it for the merged result to succeed.
 */
package com.telriria.cilicili.page.home

import com.telriria.cilicili.base.BaseResponse
import com.telriria.cilicili.core.api.ArticleDetailResponse
import com.telriria.cilicili.core.api.CommentResponse
import io.reactivex.functions.BiFunction

internal object ArticleDetailMerger : BiFunction<BaseResponse<ArticleDetailResponse>,
    BaseResponse<CommentResponse>,
    BaseResponse<ArticleDetailResponse>> {
  override fun apply(
    articleDetailResponse: BaseResponse<ArticleDetailResponse>,
    commentResponse: BaseResponse<CommentResponse>,
  ): BaseResponse<ArticleDetailResponse> {
    val response = BaseResponse<ArticleDetailResponse>()
    // On success the article data gets the inner comment list and a comment count taken from the
    // article's own comment_count, with 0 when that is null. On failure only code 0 and the
    // article's message are set.
    if (articleDetailResponse.code == 1 && commentResponse.code == 1) {
      response.code = 1
      response.data = articleDetailResponse.data
      response.data?.commentList = commentResponse.data?.list?.list
      response.data?.commentNumber = articleDetailResponse.data?.comment_count ?: 0
      response.msg = articleDetailResponse.msg
    } else {
      response.code = 0
      response.msg = articleDetailResponse.msg
    }
    return response
  }
}
