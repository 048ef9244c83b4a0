package account.register;

import android.os.Bundle;
import android.view.View;

import app.ui.binding2.RegisterBinding;
import app.ui.observers.ContextUtils;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;

import uistate.LoadState;

public final class RegisterStateObserver implements K7.l_2 {

	public final RegisterFragment fragment;

	public RegisterStateObserver(RegisterFragment registerFragment) {
		this.fragment = registerFragment;
	}

	@Override
	public final Object b(Object uiState) {
		LoadState loadState = (LoadState) uiState;
		S7.j_2<Object>[] bindingprops = RegisterFragment.delegatedProperties;
		RegisterFragment registerFragment = this.fragment;
		L7.k.f("this$0", registerFragment);
		// Delegated property 0 is the binding delegate that holds this fragment's RegisterBinding.
		S7.j_2<Object> property = RegisterFragment.delegatedProperties[0];
		RegisterBinding binding = (RegisterBinding) registerFragment.bindingDelegate.getValue(registerFragment, property);
		View loadingContainer = binding.loadingContainer;
		L7.k.e("loadingContainer", loadingContainer);
		// Loading shows the overlay. The register view becomes INVISIBLE rather than GONE, so it
		// keeps its space and the layout does not shift.
		loadingContainer.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
		View register = binding.register;
		L7.k.e("register", register);
		register.setVisibility(loadState instanceof LoadState.Loading ? View.INVISIBLE : View.VISIBLE);

		if (loadState instanceof LoadState.Failure) {
			LoadState.Failure failureState = (LoadState.Failure) loadState;
			String errorMessage = failureState.error.getErrorMessage(registerFragment.T());

			// Message-type errors show inline on the input field; all others appear as a toast.
			// Other states only update visibility.
			if (failureState.error instanceof ErrorViewType.WithMessageErrorType) {
				binding.inputLayout.setError(errorMessage);
			} else {
				ContextUtils.showToast(registerFragment.T(), errorMessage);
			}
		} else if (loadState instanceof LoadState.Success) {
			// On success, navigates with an empty Bundle as arguments.
			n4.a_2.c(registerFragment).j(2131361871, new Bundle(), null);
		}

		return x7.r_2.a;
	}
}
