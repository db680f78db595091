package states

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import model.ContentSpec

object State {
    /** The screen of a tutorial page: the fragment gets the tutorial's package name and id. */
    fun withArgs(fragment: Fragment, spec: ContentSpec): FragmentScreen {
        fragment.arguments = Bundle().apply {
            putString("package_name", spec.packageName)
            putInt("tutorial_id", spec.id)
        }
        return com.bumptech.glide.c_2.U(fragment)
    }
}
