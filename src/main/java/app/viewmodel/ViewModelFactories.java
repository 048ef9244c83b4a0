/*
 * Builds a HiltViewModelFactory for a fragment. An entry point obtained from the fragment supplies
 * the class names to route and the shared dependencies. The caller supplies the delegate that
 * handles every other class.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import entrypoint.EntryPoints;

import com.google.common.collect.i_2;

import java.util.Set;

public final class ViewModelFactories {

    public interface ViewModelFactoriesEntryPoint {
        ViewModelFactories.ViewModelFactoryData getFactories();
    }

    public interface FactoryProvider {
        ViewModelFactories.ViewModelFactoryData provideFactory();
    }

    /**
     * Pairs the routing class names with the dependencies that are handed on to
     * HiltViewModelFactory's saved-state path.
     */
    public static final class ViewModelFactoryData {
        public final Set<String> classNames;
        public final analytics.ViewModelComponent dependencies;

        public ViewModelFactoryData(
                i_2 classNames,
                analytics.ViewModelComponent dependencies) {
            this.classNames = classNames;
            this.dependencies = dependencies;
        }
    }

    public static HiltViewModelFactory createFactory(
            Fragment fragment,
            u0_2.b_2 delegateFactory) {
        ViewModelFactories.ViewModelFactoryData data = ((ViewModelFactoriesEntryPoint)
                EntryPoints.get(ViewModelFactoriesEntryPoint.class, fragment)).getFactories();
        // the delegate factory must not be null
        delegateFactory.getClass();
        // Each call builds a new factory and nothing is cached, so repeated calls for one fragment
        // yield distinct instances.
        return new HiltViewModelFactory(data.classNames, delegateFactory, data.dependencies);
    }
}
