package app.di;

import android.app.Service;
import dagger.hilt.android.components.ServiceComponent;

/**
 * The component of one service.
 */
public final class ServiceComponentImpl implements ServiceComponent {
    public final AppComponent component;
    public final Service service;

    public ServiceComponentImpl(AppComponent component, Service service) {
        this.component = component;
        this.service = service;
    }
}
