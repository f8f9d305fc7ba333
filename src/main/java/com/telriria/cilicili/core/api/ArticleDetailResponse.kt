/*
 * Article detail payload that ArticleDetailActivity turns into its title, page and comments.
 */
package com.telriria.cilicili.core.api

class ArticleDetailResponse {
  var title: String? = null
  var content: String? = null
  var comment_count: Int = 0
  var commentList: List<CommentResponse.Comment>? = null
  var commentNumber: Int = 0
}
