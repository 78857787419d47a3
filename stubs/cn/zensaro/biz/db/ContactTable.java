// Stand-in for the JMessage contact table: column values per user or group id, in memory.
package cn.zensaro.biz.db;

import android.content.ContentValues;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ContactTable {
    private static final Map<Long, ContentValues> rows = new HashMap<>();

    public static synchronized void update(Set<Long> ids, ContentValues values) {
        for (Long id : ids) {
            ContentValues row = rows.get(id);
            if (row == null) {
                row = new ContentValues();
                rows.put(id, row);
            }
            row.putAll(values);
        }
    }
}
