package account.register;

import K1.w_2;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import b9.m_2;

import java.util.Iterator;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.account.ui.register.RegisterViewModel;

import uistate.LoadState;

import y7.r_2;

public final class RegisterClickListener implements View.OnClickListener {

	public final RegisterFragment fragment;

	public RegisterClickListener(RegisterFragment registerFragment) {
		this.fragment = registerFragment;
	}

	@Override
	public final void onClick(View view) {
		S7.j_2<Object>[] bindingprops = RegisterFragment.delegatedProperties;
		RegisterFragment fragment = this.fragment;
		L7.k.f("this$0", fragment);
		RegisterViewModel registerViewModel = fragment.getRegisterViewModel();
		// Skip the first entry, then take the first one whose destination is not a w_2.
		Iterator entries = r_2.Y(n4.a_2.c(fragment).g_4).iterator();
		if (entries.hasNext()) {
			entries.next();
		}

		Object previousContent;
		Iterator iterator = ((b9.a_2) m_2.m(entries)).iterator();
		do {
			if (!iterator.hasNext()) {
				previousContent = null;
				break;
			}
			previousContent = iterator.next();
		} while (((K1.j_2) previousContent).b instanceof w_2);
		// If no entries remain, or every remaining one has a w_2 destination, previousEntry is
		// null and so is articleId.
		K1.j_2 previousEntry = (K1.j_2) previousContent;
		BaseBundle bundle = previousEntry != null ? previousEntry.c : null;
		// getInt returns 0 when "articleId" is absent, so a bundle without that key yields 0, not
		// null.
		Integer articleId = bundle != null ? Integer.valueOf(bundle.getInt("articleId")) : null;
		// Loading is posted before the coroutine is launched, so the UI shows progress at once.
		registerViewModel.state.k(new LoadState.Loading<>(false));

		Bb.h_2.h(ViewModelKt.getViewModelScope(registerViewModel), null, null, new RegisterCoroutine(registerViewModel, articleId, null), 3);
	}
}
