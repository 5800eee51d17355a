/*
 * Wraps a news id as a PushTarget value with value-based equality.
 */
package app.detail.model

data class NewsDetail(val newsId: String) : PushTarget
