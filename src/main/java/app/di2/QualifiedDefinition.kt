/*
 * On each invocation, resolves a CoroutineScope from the component's Koin container by the given
 * string qualifier. The qualifier is stored upcast to Qualifier.
 */
package app.di2

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

class QualifiedDefinition(
    private val scope: KoinComponent,
    qualifier: StringQualifier,
) : () -> CoroutineScope {
    private val qualifier: Qualifier = qualifier

    override fun invoke(): CoroutineScope =
        scope
            .getKoin()
            .get<CoroutineScope>(qualifier)
}
