// Stands in for Realm: an in-memory object store, one per Application, with one table per model class.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

public class Realm {
    private static WeakReference<Context> owner;
    private static Realm instance;

    public final Schema schema = new Schema();
    /** The shared handle that results are built on; here the store itself. */
    public final Realm sharedRealm = this;
    public final Configuration configuration = new Configuration();
    /** Rows and field values at the start of the open transaction, or null when none is open. */
    private HashMap<Table, ArrayList<Object[]>> snapshot;

    /** Makes the store of the context's Application current (a new Application starts empty). */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (owner == null || owner.get() != app) {
            owner = new WeakReference<>(app);
            instance = new Realm();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        return instance;
    }

    /** Realm checks the thread and that the instance is open here; this store is never closed. */
    public void checkIfValid() {
    }

    public void beginTransaction() {
        snapshot = new HashMap<>();
        for (ObjectSchema objectSchema : schema.classes.values()) {
            snapshot.put(objectSchema.table, objectSchema.table.copyRows());
        }
    }

    public void commitTransaction() {
        snapshot = null;
    }

    private void cancelTransaction() {
        for (ObjectSchema objectSchema : schema.classes.values()) {
            ArrayList<Object[]> rows = snapshot.get(objectSchema.table);
            if (rows != null) {
                objectSchema.table.restore(rows);
            } else {
                objectSchema.table.rows.clear();
            }
        }
        snapshot = null;
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Creates, stores and returns a new object of the class. */
    public <E extends RealmModel> E createObject(Class<E> modelClass) {
        checkInTransaction();
        E object;
        try {
            object = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        schema.getSchemaForClass(modelClass).table.rows.add(object);
        return object;
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (RealmModel object : objects) {
            schema.getSchemaForClass(object.getClass()).table.rows.add(object);
        }
    }

    /** Runs the transaction; if it throws, its changes are rolled back and the error is rethrown. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    /** Runs the transaction now, then calls onSuccess or onError (either may be null) on the main thread. */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            executeTransaction(transaction);
        } catch (final Throwable error) {
            mainHandler.post(() -> {
                if (onError == null) {
                    throw new RuntimeException("Async transaction failed", error);
                }
                onError.onError(error);
            });
            return;
        }
        if (onSuccess != null) {
            mainHandler.post(onSuccess::onSuccess);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static class Schema {
        final LinkedHashMap<Class<?>, ObjectSchema> classes = new LinkedHashMap<>();

        public ObjectSchema getSchemaForClass(Class<?> modelClass) {
            return classes.computeIfAbsent(modelClass, ObjectSchema::new);
        }
    }

    public static class ObjectSchema {
        public final Table table;

        ObjectSchema(Class<?> modelClass) {
            table = new Table(modelClass);
        }
    }

    public static class Configuration {
        public final Mediator schemaMediator = new Mediator();
    }

    public static class Mediator {
        /** Stores the object, or copies its fields into the stored row with the same id; returns the stored row. */
        @SuppressWarnings("unchecked")
        public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, Map<RealmModel, RealmObjectProxy> cache) {
            realm.checkInTransaction();
            Table table = realm.schema.getSchemaForClass(object.getClass()).table;
            Object id = Table.value(object, "id");
            for (Object row : table.rows) {
                if (Objects.equals(Table.value(row, "id"), id)) {
                    if (row != object) {
                        Table.setValues(row, Table.values(object));
                    }
                    return (E) row;
                }
            }
            table.rows.add(object);
            return object;
        }
    }
}
