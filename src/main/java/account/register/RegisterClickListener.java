/*
 * Click handler that finds the back stack entry below the current screen, reads an optional
 * articleId from its arguments, puts the view model into a loading state and starts the
 * registration coroutine in the view model's scope.
 */
package account.register;

import androidx.navigation.NavGraph;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.sequences.SequencesKt;

import java.util.Iterator;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.account.ui.register.RegisterViewModel;

import uistate.LoadState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterClickListener implements View.OnClickListener {

	public final RegisterFragment fragment;

	public RegisterClickListener(RegisterFragment registerFragment) {
		this.fragment = registerFragment;
	}

	@Override
	public final void onClick(View view) {
		KProperty<Object>[] bindingprops = RegisterFragment.delegatedProperties;
		RegisterFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		RegisterViewModel registerViewModel = fragment.getRegisterViewModel();
		// Skip the first entry, then take the first one whose destination is not a w_2.
		Iterator entries = CollectionsKt.reversed(NavHostFragment.findNavController(fragment).getCurrentBackStack().getValue()).iterator();
		// The reversed back stack starts with the current entry, so that entry is dropped before
		// the search.
		if (entries.hasNext()) {
			entries.next();
		}

		Object previousContent;
		Iterator iterator = SequencesKt.asSequence(entries).iterator();
		// Stops at the first remaining entry whose destination is not a NavGraph; if no such entry
		// exists, previousContent ends as null.
		do {
			if (!iterator.hasNext()) {
				previousContent = null;
				break;
			}
			previousContent = iterator.next();
		} while (((NavBackStackEntry) previousContent).getDestination() instanceof NavGraph);
		NavBackStackEntry previousEntry = (NavBackStackEntry) previousContent;
		BaseBundle bundle = previousEntry != null ? previousEntry.getArguments() : null;
		// Bundle.getInt yields 0 when the key is absent, so any entry with arguments gives a
		// number; only a missing entry or bundle gives null.
		Integer articleId = bundle != null ? Integer.valueOf(bundle.getInt("articleId")) : null;
		// Loading is published before the launch, so observers show progress before any result
		// arrives.
		registerViewModel.state.setValue(new LoadState.Loading<>(false));

		BuildersKt.launch(ViewModelKt.getViewModelScope(registerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterCoroutine(registerViewModel, articleId, null));
	}
}
