/*
 * Abstract type that combines the view model factory provider, component manager listener,
 * generated component, main activity callback and consent host contracts, and adds no members.
 */
package app.di;

import app.consent.pubble.ConsentHost;
import components.ComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseHost implements ViewModelFactories.FactoryProvider, ComponentManager.Listener, GeneratedComponent, MainActivityCallback, ConsentHost {
}
