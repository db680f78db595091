package states;

/**
 * The step of the rating prompt for its state: 2 (liked) is the rating question, 3 (not liked)
 * the feedback question, and any other state the first question.
 */
public final class StateIndex {

    public static int of(int state) {
        switch (state) {
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }
}
