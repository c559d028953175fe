// Stands in for Realm: an in-memory object store, one per Application, with one table per model class.
package g.b;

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

import g.b.v0.n;
import io.realm.internal.Table;

public class s {
    private static WeakReference<Context> owner;
    private static s instance;

    public final Schema j = new Schema();
    /** The shared handle that results are built on; here the store itself. */
    public final s d = this;
    public final Configuration b = new Configuration();
    /** Rows and field values at the start of the open transaction, or null when none is open. */
    private HashMap<Table, ArrayList<Object[]>> snapshot;

    /** Makes the store of the context's Application current (a new Application starts empty). */
    public static synchronized void a(Context context) {
        Context app = context.getApplicationContext();
        if (owner == null || owner.get() != app) {
            owner = new WeakReference<>(app);
            instance = new s();
        }
    }

    public static synchronized s i() {
        return instance;
    }

    /** Realm checks the thread and that the instance is open here; this store is never closed. */
    public void c() {
    }

    public void a() {
        snapshot = new HashMap<>();
        for (ObjectSchema schema : j.classes.values()) {
            snapshot.put(schema.c, schema.c.copyRows());
        }
    }

    public void beginTransaction() {
        a();
    }

    public void d() {
        snapshot = null;
    }

    public void commitTransaction() {
        d();
    }

    private void cancelTransaction() {
        for (ObjectSchema schema : j.classes.values()) {
            ArrayList<Object[]> rows = snapshot.get(schema.c);
            if (rows != null) {
                schema.c.restore(rows);
            } else {
                schema.c.rows.clear();
            }
        }
        snapshot = null;
    }

    public boolean g() {
        return snapshot != null;
    }

    void checkInTransaction() {
        if (!g()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Creates, stores and returns a new object of the class. */
    public <E extends y> E a(Class<E> modelClass) {
        checkInTransaction();
        E object;
        try {
            object = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        j.a(modelClass).c.rows.add(object);
        return object;
    }

    public void insert(Collection<? extends y> objects) {
        checkInTransaction();
        for (y object : objects) {
            j.a(object.getClass()).c.rows.add(object);
        }
    }

    /** Runs the transaction; if it throws, its changes are rolled back and the error is rethrown. */
    public void a(a transaction) {
        a();
        try {
            transaction.a(this);
        } catch (RuntimeException | Error e) {
            if (g()) {
                cancelTransaction();
            }
            throw e;
        }
        if (g()) {
            d();
        }
    }

    /** Runs the transaction now, then calls onSuccess or onError (either may be null) on the main thread. */
    public void a(a transaction, final a.b onSuccess, final a.c onError) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            a(transaction);
        } catch (final Throwable error) {
            mainHandler.post(() -> {
                if (onError == null) {
                    throw new RuntimeException("Async transaction failed", error);
                }
                onError.a(error);
            });
            return;
        }
        if (onSuccess != null) {
            mainHandler.post(onSuccess::a);
        }
    }

    public interface a {
        void a(s realm);

        interface b {
            void a();
        }

        interface c {
            void a(Throwable error);
        }
    }

    public static class Schema {
        final LinkedHashMap<Class<?>, ObjectSchema> classes = new LinkedHashMap<>();

        public ObjectSchema a(Class<?> modelClass) {
            return classes.computeIfAbsent(modelClass, ObjectSchema::new);
        }
    }

    public static class ObjectSchema {
        public final Table c;

        ObjectSchema(Class<?> modelClass) {
            c = new Table(modelClass);
        }
    }

    public static class Configuration {
        public final Mediator j = new Mediator();
    }

    public static class Mediator {
        /** Stores the object, or copies its fields into the stored row with the same id; returns the stored row. */
        @SuppressWarnings("unchecked")
        public <E extends y> E a(s realm, E object, Map<y, n> cache) {
            realm.checkInTransaction();
            Table table = realm.j.a(object.getClass()).c;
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
