/*
 * Loads typefaces from the app's fonts asset folder and caches them by name in a shared map, so
 * each font file is read once per process.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

public class FontCache {
    private static final SimpleArrayMap<String, Typeface> typefaceCache = new SimpleArrayMap<String, Typeface>();

    public static Typeface getTypeface(Context context, String fontname) {
        Typeface typeface;
        // One lock guards both the check and the insert, so two threads can't both miss and load
        // the same name.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(fontname)) {
                try {
                    String fontPath = String.format("fonts/%s", fontname);
                    AssetManager assets = context.getAssets();
                    typeface = Typeface.createFromAsset(assets, fontPath);

                    // Cache the loaded Typeface
                    typefaceCache.put(fontname, typeface);
                } catch (RuntimeException e) {
                    // Failures aren't cached, so the next call for that name tries the asset
                    // again.
                    return null;
                }
            } else {
                typeface = typefaceCache.get(fontname);
            }
            return typeface;
        }
    }
}
