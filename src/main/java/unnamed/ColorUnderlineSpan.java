/*
 * A clickable text span that draws its text in a fixed color with an optional underline.
 * Subclasses still supply the click handling.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColorUnderlineSpan extends ClickableSpan
{
	private int color;
	private boolean underlined;

	public ColorUnderlineSpan(int color, boolean underlined)
	{
		this.color = color;
		this.underlined = underlined;
	}

	@Override
	public void updateDrawState(TextPaint paint)
	{
		paint.setColor(color);
		paint.setUnderlineText(underlined);
	}
}
