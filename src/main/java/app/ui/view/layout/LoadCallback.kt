package app.ui.view.layout

/**
 * Told by WebController when a page link carries a popup or popup_review URL.
 */
interface LoadCallback {
    fun onDialogUrlCatch()
}
