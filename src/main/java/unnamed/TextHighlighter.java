/*
 * Colors every non-overlapping, case-sensitive occurrence of targetText inside fullText and shows
 * the result in the TextView.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextHighlighter {
    public static void highlightText(TextView textView, String fullText, String targetText, int highlightColor) {
        List<Integer> indexList = new ArrayList<>();
        int targetLength = targetText.length();
        // an empty target would match at every position forever
        if (targetLength == 0) {
            textView.setText(fullText);
            return;
        }
        int offset = 0;
        int index = -1;
        String remainingText = fullText;
        // Each pass searches the rest of the text after the last match, adds offset to get an
        // absolute index, and moves offset past the match, so matches never overlap: "aaaa" with
        // target "aa" gives 0 with offset 2, then 2 with offset 4, then an empty rest and -1.
        do {
            index = remainingText.indexOf(targetText);
            if (index != -1) {
                index = offset + index;
                indexList.add(index);
                offset = index + targetLength;
                remainingText = fullText.substring(offset);
            }
        } while (index != -1);

        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        for (Integer i : indexList) {
            ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of a match uncolored.
            builder.setSpan(span, i, i + targetLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(builder);
    }
}
