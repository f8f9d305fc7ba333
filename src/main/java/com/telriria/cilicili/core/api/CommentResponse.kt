package com.telriria.cilicili.core.api

/**
 * Comments reply, nested twice, so the items sit under list.list.
 */
class CommentResponse {
  var list: CommentPage? = null

  class CommentPage {
    var list: List<Comment>? = null
  }

  class Comment {
    var id: Int = 0
    var content: String? = null
    var fullName: String? = null
  }
}
