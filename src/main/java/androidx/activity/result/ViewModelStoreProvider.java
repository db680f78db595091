package androidx.activity.result;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.init.MutableCreationExtras;

/**
 * Gets view models from an owner's ViewModelStore, creating missing ones with the given factory
 * (with empty extras).
 */
public final class ViewModelStoreProvider {
    public final ViewModelStoreOwner owner;
    public final ViewModelFactory factory;

    public ViewModelStoreProvider(ViewModelStoreOwner owner, ViewModelFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    // The view model stored under key, or a new one stored there when none of modelClass is.
    public ViewModel get(Class<? extends ViewModel> modelClass, String key) {
        ViewModelProvider.Factory storeFactory = new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) factory.create(modelClass, new MutableCreationExtras());
            }
        };
        return new ViewModelProvider(owner, storeFactory).get(key, modelClass);
    }
}
