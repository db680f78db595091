/*
 * Makes a screen whose fragment comes from the listener's createScreen, cast to Fragment.
 */
package navigation

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object ActionHandlers {
    @JvmStatic
    fun create(listener: OnResultListener): FragmentScreen = FragmentScreen { listener.createScreen(it) as Fragment }
}
