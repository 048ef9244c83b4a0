/*
 * Creates view bindings on demand for two fragments, chosen by kindId: 0 builds a RegisterBinding
 * from a RegisterFragment's view, and any other value builds a FragmentTabsBinding from a
 * ProgressSlideFragment's view. Each branch looks up its required child views one at a time by
 * resource ID and builds the binding only when every lookup succeeds. The first lookup that
 * returns null leaves its ID in id, and the throw after the nested checks reports that resource's
 * name. invoke needs the fragment's view to exist, since requireView throws otherwise.
 */
package account.register;


import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.RegisterBinding;
import app.ui.binding3.FragmentTabsBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;
import nl.selsaren.pubble.core_ui.utils.NestedScrollableHost;

import onboarding.ProgressSlideFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingFactory implements Function0 {

	/**
	 * 0 selects the register binding and any other value selects the tabs binding; the matching
	 * fragment type must be passed, or the cast in invoke fails.
	 */
	public final int kindId;
	public final Fragment instance;

	public ViewBindingFactory(int id, Fragment fragment) {
		this.kindId = id;
		this.instance = fragment;
	}

	@Override
	public final Object invoke() {
		Fragment fragment = this.instance;
		switch (this.kindId) {
			case 0: {
				KProperty<Object>[] bindingprops = RegisterFragment.delegatedProperties;
				RegisterFragment registerFragment = (RegisterFragment) fragment;
				Intrinsics.checkNotNullParameter(registerFragment, "this$0");
				View view = registerFragment.requireView();
				// id is updated before each lookup, so if that lookup fails the error below names
				// that exact resource.
				int id = 2131362119;

				TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
				if (textInputEditText != null) {
					id = 2131362120;
					TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
					if (textInputLayout != null) {
						id = 2131362121;
						TextView textView0 = (TextView) ViewBindings.findChildViewById(view, id);
						if (textView0 != null) {
							id = 2131362318;
							MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
							if (materialCardView != null) {
								id = 2131362603;
								Button button = (Button) ViewBindings.findChildViewById(view, id);
								if (button != null) {
									id = 2131362766;
									TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
									if (textView2 != null) {
										id = 2131362802;
										MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
										if (materialToolbar != null) {
											// Some looked-up views, such as the two text views,
											// must exist but are not stored in the binding; the
											// root must be a CoordinatorLayout or the cast throws.
											return new RegisterBinding((CoordinatorLayout) view, textInputEditText, textInputLayout, materialCardView, button, materialToolbar);
										}
									}
								}
							}
						}
					}
				}

				// Example: if 2131362121 is absent, the two earlier lookups have succeeded, id
				// still holds 2131362121, and the message ends with that resource's name.
				String string = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(string));
			}

			default: {
				FragmentTabsBinding fragmentTabsBinding;
				ProgressSlideFragment.Companion companion = ProgressSlideFragment.Companion;
				ProgressSlideFragment slideFragment = (ProgressSlideFragment) fragment;
				Intrinsics.checkNotNullParameter(slideFragment, "this$0");
				View view2 = slideFragment.requireView();
				int id = 2131362079;
				TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, id);
				if (textView4 != null) {
					id = 2131362276;
					TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view2, id);
					if (tabLayout != null) {
						id = 2131362471;
						NestedScrollableHost nestedScrollableHost = (NestedScrollableHost) ViewBindings.findChildViewById(view2, id);
						if (nestedScrollableHost != null) {
							id = 2131362787;
							TextView textView6 = (TextView) ViewBindings.findChildViewById(view2, id);
							if (textView6 != null) {
								id = 2131362852;
								ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view2, id);
								if (viewPager2 != null) {
									// The root view must be a ConstraintLayout for this cast, and
									// the scroll host must exist even though the binding does not
									// keep it.
									fragmentTabsBinding = new FragmentTabsBinding(
											(ConstraintLayout) view2, textView4, tabLayout, textView6, viewPager2);
									return fragmentTabsBinding;
								}
							}
						}
					}
				}

				String string3 = view2.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(string3));
			}
		}
	}
}
