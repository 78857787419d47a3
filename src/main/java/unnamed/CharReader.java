package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;

/**
 * Reads a UTF-8 stream one character at a time, with a look at what follows the last read one.
 */
public class CharReader {
    private final PushbackReader reader;
    private int last = -1;

    public CharReader(InputStream in) {
        reader = new PushbackReader(new InputStreamReader(in, java.nio.charset.Charset.forName("UTF-8")), 16);
    }

    public boolean hasMore() throws IOException {
        int c = reader.read();
        if (c == -1) {
            return false;
        }
        reader.unread(c);
        return true;
    }

    public int read() throws IOException {
        last = reader.read();
        return last;
    }

    /**
     * Whether the last read character and the ones after it spell text; on a match the rest of
     * text is consumed, otherwise nothing is.
     */
    public boolean matchesAhead(String text) throws IOException {
        if (text.isEmpty() || last != text.charAt(0)) {
            return false;
        }
        char[] rest = new char[text.length() - 1];
        int n = 0;
        while (n < rest.length) {
            int c = reader.read();
            if (c == -1) {
                break;
            }
            rest[n++] = (char) c;
        }
        boolean match = n == rest.length && new String(rest).equals(text.substring(1));
        if (!match && n > 0) {
            reader.unread(rest, 0, n);
        }
        return match;
    }
}
