package dialogs

import android.content.DialogInterface

/** A dialog button that only closes the dialog, which the dialog does by itself. */
class NegativeClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
