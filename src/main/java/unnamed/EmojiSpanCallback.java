/*
 * Lets a caller replace the default span for each matched emoji.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;

public interface EmojiSpanCallback {

    void onEmojiMatched(Context context, Spannable spannable, String emojiCode, int emojiSize, int start, int end);

}
