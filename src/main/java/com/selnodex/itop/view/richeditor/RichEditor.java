/*
 * Loads a fixed page into a WebView and exposes Bridge as "RE" so the page's script can call back.
 * Each editing method builds a JavaScript string that exec runs at once, or queues until the page
 * has loaded and then replays in order. The script sends the editor's innerHTML back after each
 * input or command, which getHtml returns. On each selection change it also reports the formats at
 * the caret, and state moves to the UI thread before calling the decoration listener.
 */
package com.selnodex.itop.view.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A WYSIWYG HTML editor: a contenteditable page in a WebView, edited through execCommand. The
 * current HTML is mirrored on every change; the formatting at the caret is reported to the
 * decoration listener.
 */
public class RichEditor extends WebView {

    /** Formatting that can be reported at the caret. */
    public enum f { BOLD, STRIKETHROUGH, BLOCKQUOTE, H1, H2, H3 }

    /** Formatting-change listener: the caret's HTML state and formats. */
    public interface c {
        /**
         * Receives the editor's innerHTML and the formats active at the caret; the list is empty
         * when none apply.
         */
        void a(String text, List<f> types);
    }

    /** Scroll listener. */
    public interface d {
        void a(int left, int top);
    }

    /**
     * st collects bold, strikethrough and the current block tag and passes them to RE.state. ex
     * focuses the editor, runs execCommand and mirrors the result back. The placeholder shows
     * through the :empty:before rule while the div has no content.
     */
    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width'><style>"
            + "#e{outline:none;min-height:100%}#e:empty:before{content:attr(placeholder);color:#999}img{max-width:100%}"
            + "</style></head><body><div id='e' contenteditable='true'></div><script>"
            + "var e=document.getElementById('e');"
            + "function st(){var t=[];if(document.queryCommandState('bold'))t.push('BOLD');"
            + "if(document.queryCommandState('strikeThrough'))t.push('STRIKETHROUGH');"
            + "var b=(document.queryCommandValue('formatBlock')||'').toUpperCase();"
            + "if(['BLOCKQUOTE','H1','H2','H3'].indexOf(b)>=0)t.push(b);RE.state(e.innerHTML,t.join(','));}"
            + "e.addEventListener('input',function(){RE.change(e.innerHTML);st();});"
            + "document.addEventListener('selectionchange',st);"
            + "function ex(c,v){e.focus();document.execCommand(c,false,v);RE.change(e.innerHTML);st();}"
            + "</script></body></html>";

    /**
     * Local copy of the page's HTML, written by setHtml and by the page through Bridge.change.
     */
    private String html = "";
    private boolean loaded;
    /**
     * Scripts issued before onPageFinished, replayed there in the order they were issued and then
     * cleared.
     */
    private final List<String> pending = new ArrayList<>();
    private c decorationListener;
    private d scrollCallback;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The name "RE" must match the calls inside PAGE.
        addJavascriptInterface(new Bridge(), "RE");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                for (String js : pending) {
                    run(js);
                }
                pending.clear();
            }
        });
        // The asset base URL lets relative paths in inserted HTML resolve against the app's
        // assets.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    private class Bridge {
        /**
         * Called from the page's script on a WebView background thread, not on the UI thread.
         */
        @JavascriptInterface
        public void change(String value) {
            html = value;
        }

        @JavascriptInterface
        public void state(final String value, final String names) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (decorationListener == null) {
                        return;
                    }
                    List<f> types = new ArrayList<>();
                    // An empty names string splits into one empty entry, which the length check
                    // skips. Every other entry is one of the enum names that st pushes.
                    for (String name : names.split(",")) {
                        if (name.length() > 0) {
                            types.add(f.valueOf(name));
                        }
                    }
                    decorationListener.a(value, types);
                }
            });
        }
    }

    private void exec(String js) {
        if (loaded) {
            run(js);
        } else {
            pending.add(js);
        }
    }

    private void run(String js) {
        evaluateJavascript(js, null);
    }

    private void command(String name, String value) {
        // JSONObject.quote yields a quoted, escaped JavaScript string literal, and a null value
        // passes the literal null; command("bold", null) runs ex("bold",null).
        exec("ex(" + JSONObject.quote(name) + "," + (value == null ? "null" : JSONObject.quote(value)) + ")");
    }

    public void setHtml(String value) {
        html = value == null ? "" : value;
        // Updates the mirror at once, so getHtml returns the new value even before the page has
        // loaded.
        exec("e.innerHTML=" + JSONObject.quote(html));
    }

    public String getHtml() {
        return html;
    }

    public void setPlaceholder(String text) {
        exec("e.setAttribute('placeholder'," + JSONObject.quote(text) + ")");
    }

    /** Base font size of the editor in CSS pixels. */
    public void setEditorFontSize(int px) {
        exec("e.style.fontSize='" + px + "px'");
    }

    /** Colour for text typed or selected from now on. */
    public void setTextColor(int color) {
        // The mask drops the alpha byte: 0xFFFF0000 becomes "#FF0000".
        command("foreColor", String.format("#%06X", 0xFFFFFF & color));
    }

    public void setOnDecorationChangeListener(c listener) {
        decorationListener = listener;
    }

    public void setOnScrollChangedCallback(d callback) {
        scrollCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.a(l, t);
        }
    }

    /** Inserts an image. */
    public void a(String url, String alt) {
        command("insertHTML", "<img src=\"" + url + "\" alt=\"" + alt + "\"><br>");
    }

    /** Inserts a link. */
    public void b(String href, String title) {
        command("insertHTML", "<a href=\"" + escape(href) + "\">" + escape(title) + "</a>");
    }

    private static String escape(String s) {
        // "&" is replaced first so the entities added by the later replacements are not escaped
        // again; a null argument becomes the text "null".
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** Font size on the execCommand scale 1 to 7. */
    public void a(int size) {
        // Clamped to 1..7, so 0 becomes 1 and 9 becomes 7.
        command("fontSize", String.valueOf(Math.max(1, Math.min(7, size))));
    }

    /** Turns heading level on or off (back to a paragraph) for the current block. */
    public void a(int level, boolean on, boolean italic, boolean bold, boolean underline) {
        // When on is false the block goes back to a paragraph, whatever the level; level 2 with on
        // set sends formatBlock "<h2>".
        command("formatBlock", on ? "<h" + level + ">" : "<p>");
    }

    /** Turns the quote on or off for the current block. */
    public void a(boolean on, boolean italic, boolean bold, boolean underline) {
        command("formatBlock", on ? "<blockquote>" : "<p>");
    }

    /** Inserts a divider line. */
    public void i() {
        command("insertHorizontalRule", null);
    }

    public void c() {
        command("redo", null);
    }

    public void d() {
        command("undo", null);
    }

    /** Toggles bold. */
    public void e() {
        command("bold", null);
    }
}
