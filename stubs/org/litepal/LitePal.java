/*
 * Stand-in for LitePal, which no registry here serves: a small ORM over android.database.sqlite.
 * One table per model class, named after it, with an id and a column per field of the class.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        // The database name is fixed here, unlike LitePal, which reads it and the list of models
        // from litepal.xml.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    /** Creates the model's table on first use and returns the database. */
    static SQLiteDatabase table(Class<?> type) {
        if (!tables.add(type)) {
            return database;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : LitePalSupport.columns(type)) {
            Class<?> t = field.getType();
            sql.append(", ").append(field.getName()).append(t == int.class || t == long.class ? " INTEGER"
                    : t == float.class || t == double.class ? " REAL" : " TEXT");
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    /**
     * Takes no ids here, unlike LitePal's findAll, which can also take ids to select.
     */
    public static <T> List<T> findAll(Class<T> type) {
        return find(type, "");
    }

    public static <T> T findLast(Class<T> type) {
        List<T> last = find(type, " DESC LIMIT 1");
        return last.isEmpty() ? null : last.get(0);
    }

    private static <T> List<T> find(Class<T> type, String order) {
        List<T> models = new ArrayList<>();
        List<Field> columns = LitePalSupport.columns(type);
        try (Cursor cursor = table(type).rawQuery("SELECT * FROM " + type.getSimpleName() + " ORDER BY id" + order, null)) {
            while (cursor.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                ((LitePalSupport) model).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : columns) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> t = field.getType();
                    if (cursor.isNull(i)) {
                        continue;
                    }
                    field.set(model, t == int.class ? cursor.getInt(i) : t == long.class ? cursor.getLong(i)
                            : t == float.class ? cursor.getFloat(i) : t == double.class ? cursor.getDouble(i) : cursor.getString(i));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
