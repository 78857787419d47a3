/*
 * Writes, reads, removes and clears values through AppPrefs on a plain Application context. After
 * removeKey, getString gives null; after clearAll, getStringOr falls back to its default even for
 * a key that held an int.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's session preferences (login message, token, host) as the app keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPrefsTest {

    @Test
    public void keptValuesReadBackAndRemovedOnLogout() {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.putString(context, "token", "abc");
        AppPrefs.putInt(context, "login_count", 2);
        assertEquals("abc", AppPrefs.getString(context, "token"));
        assertEquals(2, AppPrefs.getInt(context, "login_count"));
        AppPrefs.removeKey(context, "token");
        assertNull(AppPrefs.getString(context, "token"));
        // clearAll is checked through login_count, which removeKey never touched.
        AppPrefs.clearAll(context);
        assertEquals("none", AppPrefs.getStringOr(context, "login_count", "none"));
    }
}
