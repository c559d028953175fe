// Stands in for Realm: a query on one model class by String field equality.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> modelClass;
    private final TableQuery query;

    public RealmQuery(Realm realm, Class<E> modelClass) {
        this.realm = realm;
        this.modelClass = modelClass;
        Table table = realm.schema.getSchemaForClass(modelClass).table;
        this.query = new TableQuery(table.context, table, table.nativeWhere(table.nativePtr));
    }

    /** Keeps only the rows whose field equals value; each call narrows further. */
    public RealmQuery<E> equalTo(String field, String value) {
        query.equalTo(field, value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, OsResults.createFromQuery(realm.sharedRealm, query, new DescriptorOrdering()), modelClass);
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.size() > 0 ? results.get(0) : null;
    }
}
