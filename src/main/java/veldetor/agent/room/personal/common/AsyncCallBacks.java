/*
 * Groups callback base classes whose names count arguments: the first word is how many values
 * onSuccess receives and the second how many onError receives, so TwoOne passes two values on
 * success and one on error. Every method has an empty body, so a subclass overrides only the
 * outcomes it handles.
 */
package veldetor.agent.room.personal.common;

public abstract class AsyncCallBacks {
    /**
     * Takes three success values and two error values; the type parameters follow the argument
     * order.
     */
    public static abstract class ThreeTwo<S1, S2, S3, E1, E2> {
        public void onSuccess(S1 s1, S2 s2, S3 s3) {

        }

        public void onError(E1 e1, E2 e2) {

        }
    }

    public static abstract class TwoTwo<S1, S2, E1, E2> {
        public void onSuccess(S1 s1, S2 s2) {

        }

        public void onError(E1 e1, E2 e2) {

        }
    }

    public static abstract class TwoOne<S1, S2, E1> {
        public void onSuccess(S1 s1, S2 s2) {

        }

        public void onError(E1 e1) {

        }
    }

    public static abstract class OneTwo<S1, E1, E2> {
        public void onSuccess(S1 s1) {

        }

        public void onError(E1 e1, E2 e2) {

        }
    }

    public static abstract class OneOne<S1, E1> {
        public void onSuccess(S1 s1) {

        }

        public void onError(E1 e1) {

        }
    }

    public static abstract class ZeroTwo<E1, E2> {
        public void onSuccess() {

        }

        public void onError(E1 e1, E2 e2) {

        }
    }

    public static abstract class ZeroOne<E1> {
        public void onSuccess() {

        }

        public void onError(E1 e1) {

        }
    }

    public static abstract class OneZero<S1> {
        public void onSuccess(S1 s1) {

        }

        public void onError() {

        }
    }
}
