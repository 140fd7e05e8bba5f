/*
 * Stand-in for LitePal's model base class (see LitePal): save() inserts or updates the row of this
 * model, delete() removes it; values always go to SQLite as parameters.
 */
package org.litepal;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * save() inserts while id is 0 and keeps the returned row id, otherwise it updates by id. Each
 * field is stored as its String.valueOf text.
 */
public class LitePalSupport {
    long id;

    static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = getClass().getSimpleName();
        if (id == 0) {
            id = LitePal.table(getClass()).insert(table, null, values);
            return id > 0;
        }
        return LitePal.table(getClass()).update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    public int delete() {
        int deleted = id == 0 ? 0 : LitePal.table(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
        id = 0;
        return deleted;
    }
}
