/*
 * Chooses how each view model is created. Class names listed in viewModelClasses go to the inner
 * SavedStateFactory, and every other class goes to the delegate factory. SavedStateFactory builds
 * a fresh ViewModelComponentImpl for each saved-state handle and fetches the provider registered
 * under the class name through an entry point. It then ties a MainThreadCloseables to the new view
 * model's closeable set. The component passed to the constructor is shared by every view model the
 * inner factory creates.
 */
package app.viewmodel;

import analytics.ObjectUtils;

import app.di.AppComponent;
import app.di.ComponentBuilder;
import app.di.ViewModelComponentImpl;

import factory.ViewModelCreation;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0_2;

import entrypoint.EntryPoints;

import com.google.common.collect.h_2;

import java.io.Closeable;

import java.util.Set;

import inject.Provider;

import extras.Extras;

import kotlin.Unit;

import internal.Closeables;

import reflect.ClassReference;

@SuppressWarnings("WeakerAccess")
public final class HiltViewModelFactory implements u0_2.b_2 {

    public interface ViewModelEntryPoint {
        h_2 getFactories();
    }

    /**
     * Membership is tested with Class.getName, so entries must be binary names, such as
     * Outer$Inner for a nested class, not canonical names.
     */
    public final Set<String> viewModelClasses;
    public final u0_2.b_2 delegateFactory;
    public final SavedStateFactory savedStateFactory;

    public HiltViewModelFactory(
            Set<String> viewModelClasses,
            u0_2.b_2 delegateFactory,
            analytics.ViewModelComponent viewModelComponent) {
        this.viewModelClasses = viewModelClasses;
        this.delegateFactory = delegateFactory;
        this.savedStateFactory = new SavedStateFactory(viewModelComponent);
    }

    @Override
    public final <T extends r0_2> T a(Class<T> modelClass) {
        String className = modelClass.getName();
        boolean isViewModel = viewModelClasses.contains(className);
        if (isViewModel) {
            return savedStateFactory.a(modelClass);
        } else {
            return delegateFactory.a(modelClass);
        }
    }

    @Override
    public final r0_2 b(ClassReference modelClass, Extras extras) {
        // This overload does not route by name itself; it hands this factory to
        // ViewModelCreation.create together with the class reference and extras.
        return ViewModelCreation.create(this, modelClass, extras);
    }

    @Override
    public final r0_2 c(Class modelClass, Extras extras) {
        String className = modelClass.getName();
        boolean isViewModel = viewModelClasses.contains(className);
        if (isViewModel) {
            return savedStateFactory.c(modelClass, extras);
        } else {
            return delegateFactory.c(modelClass, extras);
        }
    }

    public final class SavedStateFactory extends androidx.lifecycle.a_2 {

        private final analytics.ViewModelComponent component;

        public SavedStateFactory(analytics.ViewModelComponent component) {
            this.component = component;
        }

        // Builds a view-model component for the handle, looks up the requested view model
        // and registers the main-thread closeables with it.
        @Override
        public final <T extends r0_2> T e(
                String key,
                Class<T> modelClass,
                e0_2 handle) {
            MainThreadCloseables closeables = new MainThreadCloseables();
            analytics.ViewModelComponent component = this.component;
            component.getClass();
            e0_2 savedStateHandle = handle;
            component.getClass();
            component.getClass();
            Class entryPointClass = ViewModelEntryPoint.class;
            AppComponent appComponent = (AppComponent) component.appComponent;
            ComponentBuilder componentBuilder = (ComponentBuilder) component.componentBuilder;
            ObjectUtils objectUtils = new ObjectUtils(10);
            ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl(appComponent, componentBuilder, objectUtils, savedStateHandle);
            h_2 factories = ((HiltViewModelFactory.ViewModelEntryPoint) EntryPoints.get(entryPointClass, viewModelComponent)).getFactories();
            Provider viewModelProvider = (Provider) factories.get(modelClass.getName());
            // A class routed here by name but absent from the provider map fails only at creation
            // time, not when the factory is built.
            if (viewModelProvider == null) {
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
            r0_2 viewModel = (r0_2) viewModelProvider.get();
            T result = (T) viewModel;
            // Wrapping clear as a Closeable lets it join the view model's closeable set. Whenever
            // this closeable is closed, clear runs and throws unless it is on the main thread.
            Closeable closeable = closeables::clear;
            result.getClass();
            Closeables closeables2 = result.a_5;
            // When the view model has no closeable set, the closeable is dropped and never
            // registered.
            if (closeables2 != null) {
                boolean x = closeables2.closed;
                // A closeable added to an already closed set would never be closed later, so it is
                // closed right away instead.
                if (x) {
                    Closeables.close(closeable);
                    return result;
                }
                Object object = closeables2.lock;
                // The add runs under the set's own lock, so it does not race with other threads
                // adding to that same set.
                synchronized (object) {
                    Set localSet = closeables2.closeables;
                    localSet.add(closeable);
                    Unit unit = Unit.INSTANCE;
                }
            }
            return result;
        }
    }
}
