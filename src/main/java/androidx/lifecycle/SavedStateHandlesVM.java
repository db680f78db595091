package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the SavedStateHandle of each key for one ViewModelStoreOwner.
 */
public final class SavedStateHandlesVM extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
