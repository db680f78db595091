package app.viewmodel.init;

import androidx.lifecycle.S_2;
import androidx.lifecycle.U_2;

import runtime.RuntimeChecks;

/**
 * A factory implementation using instances of {@link ViewModelInitializer}. For each ViewModelInitializer
 * in the given set for the requested ViewModel class the initializer of the ViewModelInitializer
 * will be called and the return value will be cast to a ViewModel.
 *
 */
public final class ViewModelInitializerFactory implements U_2 {

    public final ViewModelInitializer[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    /**
     * Creation without extras is always rejected. Callers must use the overload that takes
     * MutableCreationExtras.
     */
    @Override
    public S_2 d(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public S_2 j(Class modelClass, MutableCreationExtras extras) {
        S_2 viewModel = null;
        ViewModelInitializer[] arr = this.initializers;
        // There is no early exit. Every initializer whose clazz matches runs, and the last match
        // decides the result. A match that returns a non-S_2 resets the result to null.
        for (ViewModelInitializer it : arr) {
            if (RuntimeChecks.areEqual(it.clazz, modelClass)) {
                Object invoke = it.initializer.invoke(extras);
                viewModel = invoke instanceof S_2 ? (
                        S_2)
                        invoke : null;
            }
        }

        // Null covers both cases: no matching initializer, or a last match whose result was not an
        // S_2.
        if (viewModel != null) {
            return viewModel;
        } else {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
    }
}
