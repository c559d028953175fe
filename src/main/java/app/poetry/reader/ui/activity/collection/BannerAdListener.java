/*
 * Empties the page's banner container when the ad reports that it closed, so the closed banner's
 * views leave the layout.
 */
package app.poetry.reader.ui.activity.collection;

import com.bfy.adlibrary.BFYAdMethod;
import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;

/**
 * The banner closed: its container is emptied.
 */
public class BannerAdListener implements BFYAdMethod.BannerListener {
    final public ExcerptActivity activity;

    public BannerAdListener(ExcerptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        activity.flContainer.removeAllViews();
    }
}
