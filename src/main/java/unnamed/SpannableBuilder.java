/*
 * Builds one SpannableStringBuilder by appending pieces; each style call spans from where the last
 * appended piece began to the current end, so styles must follow the append they belong to.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 */
public class SpannableBuilder {

    public static Builder from(String text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * Index in text where the last appended piece starts; for from("Price: ").append("9.9") it
         * is 7, so a later color spans 7 to 10.
         */
        private int start;

        public Builder append(String piece) {
            start = text.length();
            // A null piece appends nothing and leaves start at the end, so styles applied after it
            // cover zero characters.
            text.append(piece == null ? "" : piece);
            return this;
        }

        public Builder color(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /** Text size in pixels. */
        public Builder size(int px) {
            return span(new AbsoluteSizeSpan(px));
        }

        public Builder setClickSpan(ClickableSpan span) {
            return span(span);
        }

        public SpannableStringBuilder build() {
            return text;
        }

        private Builder span(Object span) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
