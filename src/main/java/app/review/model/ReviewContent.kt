/*
 * Immutable value holding a message, review text, package name and link.
 */
package app.review.model

data class ReviewContent(
    val message: String,
    val review: String,
    val packageName: String,
    val link: String
)
