/*
 * Finds emoji characters in text and attaches an EmojiImageSpan that shows a bundled image over
 * each one. replaceEmojisWithCallback runs EMOJI_PATTERN over the source and turns each match's
 * code point into lowercase hex. It passes that hex either to a caller's EmojiSpanCallback or to
 * setEmojiSpan, which builds the name emoji_0x<hex>, resolves it through loadEmojiDrawable and
 * sets the span.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpans {

    /**
     * Size value meaning the drawable's intrinsic size is used.
     */
    public static final int AUTO_SIZE = -1;

    /**
     * Matches emoji characters, including surrogate pairs of the supplementary planes.
     */
    public static final Pattern EMOJI_PATTERN = Pattern.compile("[\\u20A0-\\u32FF\\uD83C\\uDC00-\\uD83D\\uDEFF\\udbb9\\udce5-\\udbb9\\udcee]");

    public static Matcher matcher(CharSequence str) {
        return EMOJI_PATTERN.matcher(str);
    }

    public static Spannable replaceEmojis(Context context, Spannable spannable, CharSequence source, int emojiSize) {
        return replaceEmojisWithCallback(context, spannable, source, emojiSize, null);
    }
    public static Spannable replaceEmojisWithCallback(Context context, Spannable spannable, CharSequence source, int emojiSize, EmojiSpanCallback callback) {
        Matcher matcher = matcher(source);
        if (matcher != null) {
            while (matcher.find()) {
                // Java's regex matches a surrogate pair as one code point, so codePointAt reads
                // the full value: U+1F604 gives "1f604" and the lookup name emoji_0x1f604.
                String emojiCode = Integer.toHexString(Character.codePointAt(matcher.group(), 0));
                if(callback == null){
                    // Offsets come from source but are applied to spannable, so both must hold the
                    // same text at the same indices.
                    setEmojiSpan(context, spannable, emojiCode, emojiSize, matcher.start(), matcher.end());
                }else{
                    // A non-null callback takes over entirely, and no default span is set for that
                    // match.
                    callback.onEmojiMatched(context, spannable, emojiCode, emojiSize, matcher.start(), matcher.end());
                }
            }
        }
        return spannable;
    }

    public static void setEmojiSpan(Context context, Spannable spannable, String emojiCode, int emojiSize, int start, int end) {
        Drawable drawable = loadEmojiDrawable(context, "emoji_0x" + emojiCode);
        if (drawable != null) {
            int width;
            int height;
            if (emojiSize == AUTO_SIZE) {
                width = drawable.getIntrinsicWidth();
                height = drawable.getIntrinsicHeight();
            } else {
                width = emojiSize;
                height = emojiSize;
            }
            // Bounds start at 0,0 because EmojiImageSpan.getSize returns bounds.right as the
            // width.
            drawable.setBounds(0, 0, width, height);
            spannable.setSpan(new EmojiImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static Drawable loadEmojiDrawable(Context context, String name) {
        Drawable drawable = null;
        // getIdentifier returns 0 when no such resource exists, so a missing mipmap falls back to
        // drawable.
        int resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (resId <= 0) {
            resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = context.getResources().getDrawable(resId, null);
            } else {
                drawable = context.getResources().getDrawable(resId);
            }
        } catch (Exception e) {
            // When both lookups fail, resId stays 0 and getDrawable throws, so null is returned
            // and setEmojiSpan leaves that text unchanged.
            e.printStackTrace();
        }
        return drawable;
    }
}
