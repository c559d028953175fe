/*
 * Realm's executeTransaction calls execute inside a write, where deleteAllFromRealm is allowed;
 * the rows removed are the results passed at construction, not a new query on the given Realm.
 */
package app.poetry.reader.ui.activity.collection;

import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;

import io.realm.RealmResults;
import io.realm.Realm;

/**
 * Deletes every excerpt of the given results.
 */
public class DeleteAllTransaction implements Realm.Transaction {
    final public ExcerptActivity activity;
    final public RealmResults results;

    public DeleteAllTransaction(ExcerptActivity activity, RealmResults results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void execute(Realm realm) {
        results.deleteAllFromRealm();
    }
}
