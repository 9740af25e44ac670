/*
 * Like MessagesResponse, with an added nullable reviews list as its first field.
 */
package app.ui.data.model.response

data class ReviewsResponse(
    val reviews: List<String>?,
    val packages: List<String>?,
    val messages: List<String>?,
    val link: String?
)
