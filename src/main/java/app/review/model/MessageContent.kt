/*
 * Immutable value pairing a message with a package name and link.
 */
package app.review.model

data class MessageContent(
    val message: String,
    val packageName: String,
    val link: String
)
