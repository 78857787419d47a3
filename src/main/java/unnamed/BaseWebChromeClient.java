/*
 * Supplies the WebView's video poster and JavaScript alert handling. getDefaultVideoPoster returns
 * the app's load image. It falls back to the platform default only if decoding throws. onJsAlert
 * keeps the default dialog behaviour.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selnodex.itop.R;
import com.selnodex.itop.comm.AppContext;

public class BaseWebChromeClient extends WebChromeClient {

    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap = null;
        // BitmapFactory.decodeResource returns null rather than throwing when it cannot decode, so
        // this method can still return null without reaching the fallback.
        try {
            bitmap = BitmapFactory.decodeResource(AppContext.getInstance().getResources(), R.drawable.load);
        } catch (Exception e) {
            bitmap = super.getDefaultVideoPoster();
        }
        return bitmap;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
