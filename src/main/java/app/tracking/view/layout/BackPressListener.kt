package app.tracking.view.layout

interface BackPressListener {
    /**
     * Returns true when the back press is left to the caller.
     */
    fun handleBackPressed(): Boolean
}
