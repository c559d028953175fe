// Stands in for Realm: the rows of one model class, in memory and in insertion order.
package io.realm.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class Table {
    public long nativePtr;
    /** The model class whose rows this table holds; it takes the place of Realm's native context. */
    public final Class<?> context;
    public final ArrayList<Object> rows = new ArrayList<>();

    public Table(Class<?> modelClass) {
        this.context = modelClass;
    }

    /**
     * Unlike Realm's native table, rows here are the model objects themselves in a Java list, with
     * fields read and written by reflection.
     */
    public long nativeWhere(long nativeTablePtr) {
        return nativeTablePtr;
    }

    /** Each row with a copy of its field values, for rolling back a transaction. */
    public ArrayList<Object[]> copyRows() {
        ArrayList<Object[]> copy = new ArrayList<>();
        for (Object row : rows) {
            copy.add(new Object[]{row, values(row)});
        }
        return copy;
    }

    public void restore(ArrayList<Object[]> copy) {
        rows.clear();
        for (Object[] entry : copy) {
            rows.add(entry[0]);
            setValues(entry[0], (Object[]) entry[1]);
        }
    }

    private static ArrayList<Field> fields(Class<?> cls) {
        ArrayList<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    public static Object value(Object row, String name) {
        try {
            for (Field f : fields(row.getClass())) {
                if (f.getName().equals(name)) {
                    return f.get(row);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + row.getClass().getSimpleName());
    }

    public static Object[] values(Object row) {
        ArrayList<Field> list = fields(row.getClass());
        Object[] values = new Object[list.size()];
        try {
            for (int i = 0; i < values.length; i++) {
                values[i] = list.get(i).get(row);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static void setValues(Object row, Object[] values) {
        ArrayList<Field> list = fields(row.getClass());
        try {
            for (int i = 0; i < values.length; i++) {
                list.get(i).set(row, values[i]);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
