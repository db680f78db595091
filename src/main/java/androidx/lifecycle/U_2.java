package androidx.lifecycle;

import app.viewmodel.init.MutableCreationExtras;

/**
 * Creates view models. d creates from the class alone, j with extras.
 */
public interface U_2 {
    ViewModel d(Class modelClass);

    ViewModel j(Class modelClass, MutableCreationExtras extras);
}
