package signal

/** Handles the back action of the screen it belongs to. */
interface ClickHandler {
    fun onBackPressed()
}
