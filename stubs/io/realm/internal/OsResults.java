// Stands in for Realm: the rows matching a query, read live from the table.
package io.realm.internal;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.internal.core.DescriptorOrdering;

public class OsResults {
    public long nativePtr;
    /** Rows are read from the table on every access, so there is never anything to load. */
    public boolean loaded;
    public final TableQuery query;

    private OsResults(TableQuery query) {
        this.query = query;
    }

    public static OsResults createFromQuery(Realm sharedRealm, TableQuery query, DescriptorOrdering ordering) {
        return new OsResults(query);
    }

    public static void nativeEvaluateQueryIfNeeded(long nativePtr, boolean wantsNotifications) {
    }

    public void notifyChangeListeners(long nativeChangeSetPtr) {
    }

    /** The matching rows now stored, in insertion order. */
    public ArrayList<Object> rows() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object row : query.table.rows) {
            if (query.matches(row)) {
                list.add(row);
            }
        }
        return list;
    }

    public void deleteAll() {
        query.table.rows.removeIf(query::matches);
    }

    /** Iterates over the rows that matched when it was made. */
    public static class Iterator implements java.util.Iterator<Object> {
        private final java.util.Iterator<Object> rows;

        public Iterator(OsResults results) {
            rows = results.rows().iterator();
        }

        @Override
        public boolean hasNext() {
            return rows.hasNext();
        }

        @Override
        public Object next() {
            return rows.next();
        }
    }
}
