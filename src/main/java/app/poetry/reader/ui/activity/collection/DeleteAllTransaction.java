package app.poetry.reader.ui.activity.collection;

import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;

import g.b.c0;
import g.b.s;

/**
 * Deletes every excerpt of the given results.
 */
public class DeleteAllTransaction implements s.a {
    final public ExcerptActivity activity;
    final public c0 results;

    public DeleteAllTransaction(ExcerptActivity activity, c0 results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void a(s realm) {
        results.b();
    }
}
