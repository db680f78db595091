package app.viewmodel.init;

/**
 * Extras without entries. There is one instance.
 */
public final class EmptyExtras extends BaseExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
