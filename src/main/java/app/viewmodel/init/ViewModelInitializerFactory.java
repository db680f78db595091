package app.viewmodel.init;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * A factory implementation using instances of {@link ViewModelInitializer}. For each ViewModelInitializer
 * in the given set for the requested ViewModel class the initializer of the ViewModelInitializer
 * will be called and the return value will be cast to a ViewModel.
 *
 */
public final class ViewModelInitializerFactory implements ViewModelFactory {

    public final ViewModelInitializer[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    /**
     * Creation without extras is always rejected. Callers must use the overload that takes
     * MutableCreationExtras.
     */
    @Override
    public ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public ViewModel create(Class modelClass, MutableCreationExtras extras) {
        ViewModel viewModel = null;
        ViewModelInitializer[] arr = this.initializers;
        // There is no early exit. Every initializer whose clazz matches runs, and the last match
        // decides the result. A match that returns a non-ViewModel resets the result to null.
        for (ViewModelInitializer it : arr) {
            if (Intrinsics.areEqual(it.clazz, modelClass)) {
                Object invoke = it.initializer.invoke(extras);
                viewModel = invoke instanceof ViewModel ? (
                        ViewModel)
                        invoke : null;
            }
        }

        // Null covers both cases: no matching initializer, or a last match whose result was not an
        // ViewModel.
        if (viewModel != null) {
            return viewModel;
        } else {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
    }
}
