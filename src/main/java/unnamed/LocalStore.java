package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * A small list of beans of one class kept on the device (the search history), newest first, as
 * JSON in the preferences file "local_store". Results go to the callback on the calling thread.
 */
public class LocalStore<T> {
    private static final int MAX_ITEMS = 20;
    private final Context context;
    private final Class<T> type;
    private SharedPreferences prefs;

    public LocalStore(Context context, Class<T> type) {
        this.context = context.getApplicationContext();
        this.type = type;
    }

    public void open() {
        prefs = context.getSharedPreferences("local_store", Context.MODE_PRIVATE);
    }

    public void close() {
        prefs = null;
    }

    /** Adds bean in front; an equal entry stored before is dropped. */
    public void insert(T bean, ResponseCallback callback) {
        List<T> items = read();
        String json = GsonUtil.toJson(bean);
        for (int i = items.size() - 1; i >= 0; i--) {
            if (GsonUtil.toJson(items.get(i)).equals(json)) {
                items.remove(i);
            }
        }
        items.add(0, bean);
        while (items.size() > MAX_ITEMS) {
            items.remove(items.size() - 1);
        }
        write(items);
        callback.onResult(bean);
    }

    public void queryAll(ResponseCallback callback) {
        callback.onResult(read());
    }

    public void deleteAll(ResponseCallback callback) {
        write(new ArrayList<T>());
        callback.onResult(null);
    }

    private List<T> read() {
        if (prefs == null) {
            open();
        }
        List<T> items = GsonUtil.fromJsonList(prefs.getString(type.getName(), "[]"), type);
        return items == null ? new ArrayList<T>() : new ArrayList<>(items);
    }

    private void write(List<T> items) {
        if (prefs == null) {
            open();
        }
        prefs.edit().putString(type.getName(), GsonUtil.toJson(items)).apply();
    }
}
