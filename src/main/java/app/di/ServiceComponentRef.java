/*
 * Collects the one Service the component needs and builds a ServiceComponentImpl that shares the
 * given AppComponent. service() rejects null at once, and build() throws IllegalStateException if
 * service() was never called.
 */
package app.di;

import android.app.Service;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one service (the messaging and media services).
 */
public final class ServiceComponentRef implements ServiceComponentBuilder {
    public final AppComponent component;
    public Service service;

    public ServiceComponentRef(AppComponent component) {
        this.component = component;
    }

    @Override
    public ServiceComponentRef service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        // Each build creates a new component instance.
        return new ServiceComponentImpl(component, service);
    }
}
