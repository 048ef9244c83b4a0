/*
 * Abstract type that only combines the delegate listener, registry provider, component source
 * listener and generated component contracts; it declares no members of its own.
 */
package app.di;

import delegates.DelegateListener;
import components.ComponentRegistry;
import components.ComponentSource;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseDelegate implements DelegateListener, ComponentRegistry.Provider, ComponentSource.Listener, GeneratedComponent {
}
