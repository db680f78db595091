package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * Initializer that ignores the creation extras it is given and makes a new SavedStateHandlesVM.
 */
public final class L_2 implements Function1<Object, Object> {
    public static final L_2 j = new L_2();

    @Override
    public Object invoke(Object extras) {
        return new SavedStateHandlesVM();
    }
}
