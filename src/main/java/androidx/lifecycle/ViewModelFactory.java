package androidx.lifecycle;

import app.viewmodel.init.MutableCreationExtras;

/**
 * Creates view models, from the class alone or with creation extras.
 */
public interface ViewModelFactory {
    ViewModel create(Class modelClass);

    ViewModel create(Class modelClass, MutableCreationExtras extras);
}
