package app.di;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The view-model component as Hilt's view-model factory reads it: the view models by class, each
 * built by its provider in ViewModelFactories (keyed there by class name).
 */
public abstract class ViewModelFactoryMap implements ViewModelComponent, dagger.hilt.internal.GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The 33 view models that ViewModelFactories builds, by class name, as the keys that tell
     * Hilt's factory which view models it serves.
     */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builder();
        ViewModelFactoryMap factories = new ViewModelFactories(null, null, null, null);
        for (String name : factories.viewModelFactories().keySet()) {
            keys.put(name, Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys.build());
    }

    public abstract ImmutableMap<String, Provider<ViewModel>> viewModelFactories();

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.of(viewModelFactories());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return LazyClassKeyMap.of(ImmutableMap.<String, Object>of());
    }
}
