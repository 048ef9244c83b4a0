/*
 * Serves as a one-argument function with three behaviors selected by kind. Kind 0 reacts to a Unit
 * event by starting an AccountFragment's result launcher; kind 1 filters a component list for a
 * ConfigHolder in two passes, first by consent configuration against the device, then by
 * ad-provider switches; any other kind shows an error title as a toast from a MiniPlayerFragment.
 * The target must match the class each branch casts it to.
 */
package app.account.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfigSource;
import ads.AdProviderConfiguration;
import app.config.Component;
import app.config.ConsentConfig;
import app.extensions.LauncherUtils;
import app.launcher.ResultLauncher;
import app.repository2.ConfigHolder;
import app.ui.observers.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.core_ui.error.ErrorViewType;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

public final class FragmentEventHandler implements Function1 {
    public final int kind;
    /**
     * Typed as Object because its class changes with kind; a wrong pairing fails only when invoke
     * runs.
     */
    public final Object target;

    public FragmentEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Starts the fragment's launcher with its context
                Unit v = (Unit) arg;
                KProperty<Object>[] $$delegatedProperties0 = AccountFragment.bindingProperties;
                AccountFragment it = (AccountFragment) target;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(v, "it");
                // The context is fetched before launching, so a detached fragment throws
                // IllegalStateException before anything starts.
                Context contextT = it.requireContext();
                LauncherUtils.launch((ResultLauncher) it.resultLauncher, contextT);
                return Unit.INSTANCE;
            }

            case 1: {
                // Keeps the components that match the device and are enabled by the ad configuration
                List list = (List) arg;
                ConfigHolder holder = (ConfigHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(list, "components");
                AdConfigSource domAdConfigSRC = holder.deviceConfiguration;
                Intrinsics.checkNotNullParameter(domAdConfigSRC, "deviceConfiguration");
                Iterable<Component> iterable = list;
                // The first pass writes into a new list and leaves the input untouched; kept
                // components stay in input order.
                List<Component> newList = new ArrayList<>();
                for (Component element : iterable) {
                    ConsentConfig componentConfig = element.componentSettings.consentConfig;
                    // getConfig is called once per component rather than once for the whole list.
                    ConsentConfig s = domAdConfigSRC.getConfig();
                    Intrinsics.checkNotNullParameter(componentConfig, "<this>");
                    // A component passes when it accepts any consent config or exactly matches the
                    // device's; with the device at some config X, components marked Any or X stay
                    // and those marked with another value drop.
                    if (componentConfig == ConsentConfig.Any || componentConfig == s) {
                        newList.add(element);
                    }
                }
                AdProviderConfiguration adConfig = holder.adConfig;
                Intrinsics.checkNotNullParameter(adConfig, "adConfig");
                // The second pass filters only what survived the consent pass, so a component must
                // clear both checks to be returned.
                List<Component> newList2 = new ArrayList<>();
                for (Component element : newList) {
                    boolean visible = true;
                    // Ordinals 17 and 18 keep a component only when isAdMobEnabled is true,
                    // ordinal 19 only when isOptOutEnabled is true, and every other ordinal keeps
                    // it. With AdMob off and opt-out on, a category at ordinal 18 drops while one
                    // at 19 stays. Matching on ordinal ties this to the enum's declaration order,
                    // so inserting or reordering its constants changes which categories are gated.
                    switch (element.componentSettings.category.ordinal()) {
                        case 17:
                            visible = adConfig.isAdMobEnabled;
                            break;
                        case 19:
                            visible = adConfig.isOptOutEnabled;
                            break;
                        case 18:
                            visible = adConfig.isAdMobEnabled;
                            break;
                    }
                    if (visible) newList2.add(element);
                }
                // An empty input yields an empty list, never null.
                return newList2;
            }

            default: {
                // Shows the title of the error as a message
                ErrorViewType errorViewType3 = (ErrorViewType) arg;
                KProperty<Object>[] $$delegatedProperties2 = MiniPlayerFragment.delegatedProperties;
                MiniPlayerFragment playerFragment = (MiniPlayerFragment) target;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                Intrinsics.checkNotNullParameter(errorViewType3, "it");
                // Both the title lookup and the toast call requireContext, so the player fragment
                // must be attached when an error arrives.
                ContextUtils.showToast(playerFragment.requireContext(), errorViewType3.getTitle(playerFragment.requireContext()));
                return Unit.INSTANCE;
            }
        }
    }
}
