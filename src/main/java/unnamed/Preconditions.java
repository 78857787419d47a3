/*
 * Turns a failed check into an IllegalArgumentException with a String.format message.
 */
package unnamed;

public class Preconditions {

    public static void fail(String message, Object... args) {
        throw new IllegalArgumentException(String.format(message, args));
    }
}
