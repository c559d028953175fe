// Stands in for Realm: a query on one model class by String field equality.
package io.realm;

import g.b.c0;
import g.b.s;
import g.b.y;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class RealmQuery<E extends y> {
    private final s realm;
    private final Class<E> modelClass;
    private final TableQuery query;

    public RealmQuery(s realm, Class<E> modelClass) {
        this.realm = realm;
        this.modelClass = modelClass;
        Table table = realm.j.a(modelClass).c;
        this.query = new TableQuery(table.b, table, table.nativeWhere(table.a_4));
    }

    /** Keeps only the rows whose field equals value; each call narrows further. */
    public RealmQuery<E> a(String field, String value) {
        query.equalTo(field, value);
        return this;
    }

    public c0<E> a() {
        return new c0<>(realm, OsResults.a(realm.d, query, new DescriptorOrdering()), modelClass);
    }

    /** The first match, or null. */
    public E b() {
        c0<E> results = a();
        return results.size() > 0 ? results.get(0) : null;
    }
}
