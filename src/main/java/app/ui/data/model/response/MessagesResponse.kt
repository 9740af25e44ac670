/*
 * Response model with nullable packages and messages lists and a nullable link.
 */
package app.ui.data.model.response

data class MessagesResponse(
    val packages: List<String>?,
    val messages: List<String>?,
    val link: String?
)
