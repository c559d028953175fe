// Stands in for Realm: a query on one table, a list of field == value conditions.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Objects;

public class TableQuery {
    public final Table table;
    private final ArrayList<String> fields = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    /**
     * Both the class and the native query pointer are ignored here, unlike Realm.
     */
    public TableQuery(Class<?> modelClass, Table table, long nativeQueryPtr) {
        this.table = table;
    }

    public void equalTo(String field, Object value) {
        fields.add(field);
        values.add(value);
    }

    public boolean matches(Object row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(Table.value(row, fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
