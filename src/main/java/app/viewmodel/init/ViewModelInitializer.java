package app.viewmodel.init;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.L_2;

public final class ViewModelInitializer {

    //The class to initialize.
    public final Class clazz;

    //The ViewModel initializer for a given class.
    public final Function1 initializer;

    /**
     * Every instance shares the L_2.j initializer, so only clazz tells instances apart.
     */
    public ViewModelInitializer(
            Class clazz
    ) {
        L_2 initializer =
                L_2.j;
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
