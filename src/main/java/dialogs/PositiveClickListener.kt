package dialogs

import android.content.DialogInterface

/** A dialog button that runs [action]. */
class PositiveClickListener(private val action: () -> Any?, kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
