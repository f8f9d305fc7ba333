/*
 * Data-free marker, whose arrival makes ArticleDetailActivity reload its article.
 */
package com.telriria.cilicili.core.event

class LoginStatusChangedEvent
