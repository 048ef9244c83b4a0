/*
 * Click listener shared by two targets, chosen by type. Type 0 expects an AccountFragment and
 * posts a route through its navigation view model that opens the publications selector dialog. Any
 * other type expects a DoublePageViewHolder and reports a tap on its left page. A target of the
 * wrong class throws ClassCastException.
 */
package app.account.ui;

import app.config.NavigationDestination;
import app.config.SelectorType;

import android.view.View;

import app.model2.ArticleTarget2;
import app.reader2.DoublePageViewHolder;
import app.reader2.PageViewHolder;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public NavigationClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                KProperty<Object>[] kPropertyArr = AccountFragment.bindingDelegates;
                ((NavigationViewModel) ((AccountFragment) this.target).navigationViewModel.getValue()).postRoute(new NavigationDestination.SelectorDialog(SelectorType.Publications));
                break;
            default:
                PageViewHolder pageViewHolder = (DoublePageViewHolder) this.target;
                pageViewHolder.onTap(ArticleTarget2.LEFT);
                break;
        }
    }
}
