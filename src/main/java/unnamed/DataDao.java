/*
 * Generic persistence contract for one bean type: a SQLiteOpenHelper is injected first, then rows
 * are read and changed through where clauses with bound arguments.
 */
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public interface DataDao<T> {

    void setDbHelper(SQLiteOpenHelper dbHelper);

    void release();

    List<T> queryAll();

    List<T> query2(String where, String[] whereArgs);

    long insert2(T bean);

    int insertAll(List<T> list);

    int update2(T bean, String where, String[] whereArgs);

    int delete2(String where, String[] whereArgs);



}
