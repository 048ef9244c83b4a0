/*
 * Observer for the register screen's LoadState: each call toggles the loading container and the
 * register view, then reports a failure or navigates on success. The binding is read through the
 * fragment's first delegated property, so the view must exist when a state arrives.
 */
package account.register;

import android.os.Bundle;
import android.view.View;

import app.ui.binding2.RegisterBinding;
import app.ui.observers.ContextUtils;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;

import uistate.LoadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.navigation.fragment.NavHostFragment;

public final class RegisterStateObserver implements Function1 {

	public final RegisterFragment fragment;

	public RegisterStateObserver(RegisterFragment registerFragment) {
		this.fragment = registerFragment;
	}

	@Override
	public final Object invoke(Object uiState) {
		LoadState loadState = (LoadState) uiState;
		KProperty<Object>[] bindingprops = RegisterFragment.delegatedProperties;
		RegisterFragment registerFragment = this.fragment;
		Intrinsics.checkNotNullParameter(registerFragment, "this$0");
		KProperty<Object> property = RegisterFragment.delegatedProperties[0];
		RegisterBinding binding = (RegisterBinding) registerFragment.bindingDelegate.getValue(registerFragment, property);
		View loadingContainer = binding.loadingContainer;
		Intrinsics.checkNotNullExpressionValue(loadingContainer, "loadingContainer");
		// Loading shows the loading container and makes register INVISIBLE, which keeps its layout
		// space; every other state reverses both.
		loadingContainer.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
		View register = binding.register;
		Intrinsics.checkNotNullExpressionValue(register, "register");
		register.setVisibility(loadState instanceof LoadState.Loading ? View.INVISIBLE : View.VISIBLE);

		if (loadState instanceof LoadState.Failure) {
			LoadState.Failure failureState = (LoadState.Failure) loadState;
			String errorMessage = failureState.error.getErrorMessage(registerFragment.requireContext());

			// Errors of the with-message type appear on the input field's layout; every other
			// error becomes a toast with the same resolved message.
			if (failureState.error instanceof ErrorViewType.WithMessageErrorType) {
				binding.inputLayout.setError(errorMessage);
			} else {
				ContextUtils.showToast(registerFragment.requireContext(), errorMessage);
			}
		} else if (loadState instanceof LoadState.Success) {
			// Success navigates with an empty argument bundle and no navigation options.
			NavHostFragment.findNavController(registerFragment).navigate(2131361871, new Bundle(), null);
		}

		// Unit is returned to satisfy Kotlin's Function1 contract.
		return Unit.INSTANCE;
	}
}
