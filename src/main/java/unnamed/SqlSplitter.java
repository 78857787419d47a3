package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SqlSplitter {
    /**
     * The states are mutually exclusive. Only NORMAL reacts to comment markers and semicolons, and
     * only quoted or normal characters reach the buffer.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SINGLE_QUOTE = 1;
    public static final int STATE_LINE_COMMENT = 2;
    public static final int STATE_BLOCK_COMMENT = 3;

    public static List<String> splitStatements(InputStream inputStream) throws IOException {
        inputStream = new BufferedInputStream(inputStream);
        List<String> statements = new ArrayList<>();
        StringBuffer sb = new StringBuffer();

        try {
            CharReader reader = new CharReader(inputStream);
            int state = STATE_NORMAL;
            while (reader.hasMore()) {
                char c = (char) reader.read();

                // While inside a block comment nothing is kept, and the state returns to NORMAL
                // once matchesAhead reports the closing marker.
                if (state == STATE_BLOCK_COMMENT) {
                    if (reader.matchesAhead("*/")) {
                        state = STATE_NORMAL;
                    }

                    continue; // don't append comments
                }

                // A line comment ends at the first carriage return or line feed, and that break
                // character is also dropped.
                if (state == STATE_LINE_COMMENT) {
                    if (isLineBreak(c)) {
                        state = STATE_NORMAL;
                    }

                    continue; // don't append comments
                }

                if (state == STATE_NORMAL && reader.matchesAhead("/*")) {
                    state = STATE_BLOCK_COMMENT;
                    continue; // skip comment
                } else if (state == STATE_NORMAL && reader.matchesAhead("--")) {
                    state = STATE_LINE_COMMENT;
                    continue; // skip comment
                } else if (state == STATE_NORMAL && c == ';') {
                    statements.add(sb.toString().trim());
                    sb.setLength(0);
                    continue; // don't add ';'
                } else if (state == STATE_NORMAL && c == '\'') {
                    state = STATE_SINGLE_QUOTE;
                } else if (state == STATE_SINGLE_QUOTE && c == '\'') {
                    state = STATE_NORMAL;
                }

                // If we are in a quoted area, we will append all characters. If we aren't,
                // we will only append non-whitespace characters and will reduce whitespace to a
                // single space
                if (state == STATE_SINGLE_QUOTE || state == STATE_NORMAL) {
                    // Leading whitespace is dropped because the buffer is still empty. For
                    // example, input "a  b;'x  ;y';" gives ["a b", "'x  ;y'"].
                    if (state == STATE_NORMAL && isWhitespace(c)) {
                        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
                            // Last char was not whitespace, so append one
                            sb.append(' ');
                        }
                    } else {
                        sb.append(c);
                    }
                }
            }
        } finally {
            // Closing in finally releases the stream even when reading throws, and the exception
            // still propagates.
            StreamUtils.close(inputStream);
        }

        // Keeps a final statement that has no closing semicolon. Whitespace-only leftovers never
        // get here, because they are not appended.
        if (sb.length() > 0) {
            statements.add(sb.toString().trim());
        }

        return statements;
    }

    private static boolean isLineBreak(char c) {
        return c == '\r' || c == '\n';
    }

    private static boolean isWhitespace(char c) {
        return c == '\r' || c == '\n' || c == '\t' || c == ' ';
    }
}
