package app.viewmodel.init;

/**
 * MutableCreationExtras holds a mutable copy of the key/value entries of the given extras.
 */
public final class MutableCreationExtras extends BaseExtras {

    /**
     * Starts from a copy of initialExtras' entries. The no-argument form starts from EmptyExtras.
     */
    public MutableCreationExtras(BaseExtras initialExtras) {
        super();
        map.putAll(initialExtras.map);
    }

    public MutableCreationExtras() {
        this(EmptyExtras.INSTANCE);
    }
}
