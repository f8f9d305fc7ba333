/*
 * Data-free marker type, taken by GroupFragment.onPublishEvent.
 */
package com.telriria.cilicili.page.group.response

class PublishEvent
