package app.di3

import kotlinx.coroutines.CoroutineScope
import definition.BeanDefinition
import definition.Kind
import app.util2.DispatcherHolder
import extensions.addDefinition
import module.Module
import qualifier.Qualifier

object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(m: Module) {
        // Registered with no qualifier, so a plain get<DispatcherHolder>() finds it. As a single,
        // every factory shares one holder.
        val singleInstanceFactory: BeanDefinition<DispatcherHolder> = BeanDefinition(
            m.qualifier,
            DispatcherHolder::class,
            null,
            DefaultDataSettings,
            Kind.Single,
            m.makeOptions(false)
        )
        m.definitions.addDefinition(singleInstanceFactory)
        // Registered under a named qualifier, so callers must ask for CoroutineScope with that
        // exact qualifier; an unqualified lookup won't find it.
        val factory: BeanDefinition<CoroutineScope> = BeanDefinition(
            m.qualifier,
            CoroutineScope::class,
            Qualifier("nl_selsaren_newspaperreader_di_APP_SCOPE"),
            ScopeModuleDefinition,
            Kind.Single,
            m.makeOptions(false)
        )
        m.definitions.addDefinition(factory)
    }
}
