package app.news.ui;

import N1.G0_2;

import app.config.NavigationDestination;
import app.config.SelectorType;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.J_2;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.news.ui.NewsFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

import solrolio.ui.NewspapersAdapter;

import t0.A_2;

import x7.r_2;

/**
 * One callback class serves two fragments. kind selects the branch and decides how the argument
 * and the fragment are cast.
 */
public final class FragmentActionLambda implements K7.l_2 {
   public final int kind;
   public final Fragment fragment;

   public FragmentActionLambda(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object b(Object argument) {

      Fragment fragment = this.fragment;
      // Kind 0 needs a NewsFragment and a View; any other value needs a SolroLioFragment
      // and a G0_2. A mismatched pair throws ClassCastException.
      switch(this.kind) {
         case 0: {
            // Posts the region selector route; the view is used for nothing else.
            View view = (View)argument;
            S7.j_2<Object>[] properties = NewsFragment.delegatedProperties;
            NewsFragment newsFragment = (NewsFragment)fragment;
            L7.k.f("this$0", newsFragment);
            L7.k.f("it", view);
            ((NavigationViewModel) newsFragment.navigationViewModel$delegate.getValue())
                  .postRoute(new NavigationDestination.SelectorDialog(SelectorType.Regions));
            return r_2.a;
         }
         default: {
            // Each new paging value is handed to the stand's adapter together with the view
            // lifecycle owner's lifecycle.
            G0_2 pagingData = (G0_2)argument;
            SolroLioFragment standFragment = (SolroLioFragment)fragment;
            S7.j_2<Object>[] properties = SolroLioFragment.delegatedProperties;
            L7.k.f("this$0", standFragment);
            NewspapersAdapter adapter = (NewspapersAdapter)standFragment.headerProvider.getValue();
            A_2 viewLifecycleOwner = standFragment.p();
            viewLifecycleOwner.d();
            J_2 lifecycle = viewLifecycleOwner.e;
            L7.k.c(pagingData);
            adapter.D(lifecycle, pagingData);
            return r_2.a;
         }
      }
   }
}
