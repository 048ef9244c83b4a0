package app.reader

import android.content.ComponentCallbacks
import analytics.Injector
import web2.ViewFactory

class ServiceLocator(
    private val component: ComponentCallbacks
) : () -> ViewFactory { // kotlin.jvm.functions.Function0
  override fun invoke(): ViewFactory {
    // ViewFactory is looked up again on every call; nothing is cached here.
    val scope = Injector.of(component).registry.get()
    return scope.get(null, ViewFactory::class, null) as ViewFactory
  }
}
