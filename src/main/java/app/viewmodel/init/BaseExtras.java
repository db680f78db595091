package app.viewmodel.init;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values passed to a view-model factory's create call, by key.
 */
public abstract class BaseExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
