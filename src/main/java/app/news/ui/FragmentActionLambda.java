/*
 * Single Function1 that performs one of two fragment actions, chosen by kind. Kind 0 opens the
 * region selector dialog from a NewsFragment. Any other kind pushes a PagingData page into a
 * SolroLioFragment's NewspapersAdapter. Both branches return Unit.
 */
package app.news.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

import androidx.paging.PagingData;

import app.config.NavigationDestination;
import app.config.SelectorType;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.news.ui.NewsFragment;
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment;

import solrolio.ui.NewspapersAdapter;



import kotlin.Unit;

public final class FragmentActionLambda implements Function1 {
   /**
    * Fixed at construction; 0 selects the news branch and every other value selects the paging
    * branch.
    */
   public final int kind;
   public final Fragment fragment;

   public FragmentActionLambda(int kind, Fragment fragment) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object argument) {

      Fragment fragment = this.fragment;
      // Kind 0 needs a NewsFragment and a View; any other value needs a SolroLioFragment
      // and a PagingData. A mismatched pair throws ClassCastException.
      switch(this.kind) {
         case 0: {
            View view = (View)argument;
            KProperty<Object>[] properties = NewsFragment.delegatedProperties;
            NewsFragment newsFragment = (NewsFragment)fragment;
            Intrinsics.checkNotNullParameter(newsFragment, "this$0");
            // Intrinsics throws NullPointerException when the fragment or the view argument is
            // null, before anything is posted.
            Intrinsics.checkNotNullParameter(view, "it");
            ((NavigationViewModel) newsFragment.navigationViewModel$delegate.getValue())
                  .postRoute(new NavigationDestination.SelectorDialog(SelectorType.Regions));
            return Unit.INSTANCE;
         }
         default: {
            PagingData pagingData = (PagingData)argument;
            SolroLioFragment standFragment = (SolroLioFragment)fragment;
            KProperty<Object>[] properties = SolroLioFragment.delegatedProperties;
            Intrinsics.checkNotNullParameter(standFragment, "this$0");
            // The adapter comes from the fragment's headerProvider delegate and is cast to
            // NewspapersAdapter.
            NewspapersAdapter adapter = (NewspapersAdapter)standFragment.headerProvider.getValue();
            // getViewLifecycleOwner throws IllegalStateException when the fragment currently has
            // no view.
            LifecycleOwner viewLifecycleOwner = standFragment.getViewLifecycleOwner();
            Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
            // A null PagingData throws NullPointerException here, so the adapter never receives
            // null.
            Intrinsics.checkNotNull(pagingData);
            // Submitting with the view lifecycle ties the paging data to the fragment's view
            // rather than to the fragment itself.
            adapter.submitData(lifecycle, pagingData);
            return Unit.INSTANCE;
         }
      }
   }
}
