package unnamed;

/**
 * Emoji text from Unicode code points.
 */
public class EmojiUtils {

    public static String fromCodePoint(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}
