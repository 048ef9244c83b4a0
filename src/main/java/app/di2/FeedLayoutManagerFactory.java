/*
 * Creates a new FeedListLayoutManager, constructed with the value 1, on every call; neither the
 * Context nor the RecyclerView passed in is used.
 */
package app.di2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import nl.selsaren.newspaperreader.ui.reader.teasers.FeedListLayoutManager;

import providers.LayoutManagerFactory;

public final class FeedLayoutManagerFactory implements LayoutManagerFactory {

    @Override
    public final FeedListLayoutManager createLayoutManager(Context context, RecyclerView recyclerView) {
        FeedListLayoutManager manager = new FeedListLayoutManager(1);
        return manager;
    }

}
