/*
 * Static helpers that turn server values into display strings: prices, counts, dates, file sizes
 * and image URLs with resize parameters. Others parse small pieces of text (query strings, dotted
 * versions, separated lists) or wrap Android services: package info, connectivity, the app store,
 * the gallery and the contacts provider. The methods share no state, and each call stands alone.
 * Several of them answer bad input with a fallback value ("0", "", null, -1 or false) rather than
 * throwing.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.selnodex.itop.model.ContactBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Display formatting (prices, counts, dates, sizes, sized image URLs) and small app/system helpers.
 */
public class PriceFormatter {

    /** Up to two decimals, no trailing zeros: 12.50 gives "12.5", 3.00 gives "3"; unparseable gives "0". */
    public static String formatPrice(Object value) {
        try {
            // String.valueOf turns null into "null", which BigDecimal rejects, so null also yields
            // "0". HALF_UP rounds 12.345 to 12.35 and 12.344 to 12.34.
            BigDecimal d = new BigDecimal(String.valueOf(value).trim()).setScale(2, RoundingMode.HALF_UP);
            // Zero is answered directly because stripTrailingZeros on a zero of scale 2 gives
            // "0.00" on older Java versions. toPlainString avoids exponent form, so 100.00 prints
            // as "100" rather than "1E+2".
            return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** Counts as "999", "1.3k", "1.2w"; null or unparseable gives "0". */
    public static String formatCount(Object count) {
        try {
            // The cast truncates toward zero, so "1299.9" is passed on as 1299. A null becomes the
            // text "null", which fails to parse.
            return AppUtils.formatCount((int) Double.parseDouble(String.valueOf(count)));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** The date part (yyyy-MM-dd) of a server date-time; null gives "". */
    public static String formatDate(String dateTime) {
        // The literal text "null" is treated the same as a null reference.
        if (dateTime == null || "null".equals(dateTime)) {
            return "";
        }
        // Slashes become dashes, so "yyyy/MM/dd HH:mm:ss" and "yyyy-MM-dd HH:mm:ss" both reduce to
        // their first ten characters, "yyyy-MM-dd". Shorter text is returned whole.
        String s = dateTime.trim().replace('/', '-');
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    public static boolean isValidDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Non-lenient parsing rejects impossible fields, such as month 13 or day 32, instead of
        // rolling them over.
        format.setLenient(false);
        try {
            // parse accepts trailing text after a valid date, so the exact length of 10 is what
            // rejects a date followed by a time. The null check comes first, so parse never sees
            // null.
            return date != null && date.length() == 10 && format.parse(date) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Calendar.DAY_OF_WEEK (1 = Sunday) of a yyyy-MM-dd date, or -1. */
    public static int getDayOfWeek(String date) {
        try {
            Calendar c = Calendar.getInstance();
            // This parse is lenient, so out-of-range fields roll over rather than fail. A null or
            // unparseable date ends in the catch and gives -1.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            return -1;
        }
    }

    /** The image URL with an OSS resize-and-crop to width x height; empty URLs are returned as they are. */
    public static String formatImageUrl(String url, int width, int height) {
        // A URL that already carries the processing parameter is left alone, so the resize is
        // never appended twice.
        if (TextUtils.isEmpty(url) || url.contains("x-oss-process")) {
            return url;
        }
        // "a.jpg" with 200 x 100 gives "a.jpg?x-oss-process=image/resize,m_fill,w_200,h_100". A
        // URL that already has a query gets "&" instead of "?".
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height;
    }

    public static String formatImageUrl(int width, int height, String url) {
        return formatImageUrl(url, width, height);
    }

    /** Size of the file in megabytes with two decimals and the unit, e.g. "1.25MB". */
    public static String formatSize(String path) {
        // A null path counts as 0 bytes, and so does a missing file, because File.length returns 0
        // for it; both give "0.00MB".
        long bytes = path == null ? 0 : new File(path).length();
        // Example: 1310720 bytes divided by 1048576 is 1.25, giving "1.25MB". The result always
        // has two decimals.
        return new BigDecimal(bytes).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP) + "MB";
    }

    /** The file's bytes in Base64 (no line breaks), or null when it cannot be read. */
    public static String toBase64(String path) {
        InputStream in = null;
        try {
            File file = new File(path);
            // The buffer is sized from the file length at this moment and is encoded whole.
            byte[] data = new byte[(int) file.length()];
            in = new FileInputStream(file);
            int off = 0;
            int n;
            // read may return fewer bytes than asked for, so the loop keeps filling from off until
            // the buffer is full or read reports no more data.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static String toSafeString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static List<String> split(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        // separator is a regular expression, so "." or "|" must be escaped, and String.split drops
        // trailing empty pieces. Copying into an ArrayList makes the list resizable.
        return new ArrayList<>(Arrays.asList(text.split(separator)));
    }

    /** Query parameters of a URL; a missing query gives an empty map. */
    public static Map<String, String> parseQuery(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null || !url.contains("?")) {
            return map;
        }
        String query = url.substring(url.indexOf('?') + 1);
        // Anything after '#' is a fragment, not part of the query.
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 requires a non-empty key. Values are decoded with Uri.decode and keys are
            // not; a repeated key keeps its last value. Example: "p?x=1&y&z=%20#top" gives x="1",
            // y="" and z=" ".
            if (eq > 0) {
                map.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
            } else if (pair.length() > 0) {
                map.put(pair, "");
            }
        }
        return map;
    }

    /** True when the server version (dotted numbers) is higher than the local one. */
    public static boolean isNewerVersion(String server, String local) {
        String[] s = server.split("\\.");
        String[] l = local.split("\\.");
        // Missing parts count as 0, and each part goes through AppUtils.parseIntOrDefault with 0
        // as its default, so "1.2" equals "1.2.0". Parts compare as numbers: "1.10" against "1.9"
        // gives true, where a text comparison would not. The first part that differs decides.
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int a = i < s.length ? AppUtils.parseIntOrDefault(s[i].trim(), 0) : 0;
            int b = i < l.length ? AppUtils.parseIntOrDefault(l[i].trim(), 0) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, so that is checked before asking for the active
        // network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** True when some app store can open a market:// link. */
    public static boolean isMarketAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets this start from a context that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The view as currently drawn. */
    public static Bitmap captureView(View view) {
        // createBitmap throws on a zero width or height, so a view that has not been laid out yet
        // is captured as a 1 x 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap to the gallery and tells the user how it went. */
    public static void saveImage(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "itop_" + System.currentTimeMillis(), null);
        // insertImage returns null when the gallery insert fails, and that null selects the
        // failure toast.
        ToastUtils.show(uri != null ? "已保存到相册" : "保存失败");
    }

    /** Adds the contact to the address book; false when the provider refuses it. */
    public static Boolean saveContact(Context context, ContactBean contact) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // The raw contact goes in first, at index 0 of the batch, and every later row links to it
        // through withValueBackReference(RAW_CONTACT_ID, 0). A null account type and name give a
        // contact with no sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        addData(ops, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName());
        addData(ops, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhone());
        addData(ops, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.ADDRESS, contact.getEmail());
        // Organization keeps company and title in one row, so that row is added when either of
        // them is present.
        if (!TextUtils.isEmpty(contact.getCompany()) || !TextUtils.isEmpty(contact.getJob())) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.getCompany())
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contact.getJob()).build());
        }
        addData(ops, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, contact.getAddress());
        addData(ops, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Website.URL, contact.getSite());
        try {
            // applyBatch sends all the rows in one call, and any exception from it returns false.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void addData(List<ContentProviderOperation> ops, String mimeType, String column, String value) {
        // Empty or null fields add no row, so only the filled parts of the contact are written.
        if (!TextUtils.isEmpty(value)) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, mimeType)
                    .withValue(column, value).build());
        }
    }
}
