/*
 * When applied to a Module, registers app objects as Koin singletons. Most bindings return
 * instances passed to the constructor, and a few go through small definition classes. PageRenderer
 * is constructed by Koin, and ReaderState is bound to the shared no-op object. Named qualifiers
 * keep the HTTP client and the zoom DPI integer apart from other bindings of the same type.
 */
package app.di2

import api.ArticleFragmentSource
import api.ArticleStorage
import api.ConfigStore
import api.FeatureFlag
import api.JobScheduler
import api.LargeTeaserHolder
import api.NewspaperCatalog
import api.ReaderState
import api.Tracker
import api.WorkJobScheduler
import core.ReaderApplication
import data.ArticleFragmentProvider
import data.ArticleStorageImpl
import app.repository2.NeverEnabledFlag
import reader.data.ErrorHandler
import tracking.PageEventListener
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import render.PageRenderer
import tracking.DefaultTracker

internal class ReaderModule(
    private val application: ReaderApplication,
    private val httpClient: OkHttpClient,
    private val storage: ArticleStorageImpl,
    private val pageEventListener: PageEventListener,
    private val errorHandler: LogAdapter,
    private val fragmentProvider: ArticleFragmentProvider,
    private val featureFlag: NeverEnabledFlag,
    private val teaserHolder: LargeTeaserHolder,
    private val tracker: DefaultTracker,
    private val configStore: DefaultConfigStore,
    private val catalog: DefaultNewspaperCatalog,
    private val jobScheduler: WorkJobScheduler,
) : Function1<Module, Unit> {
    private var renderer: PageRenderer? = null

    private var readerState: ReaderState? = null

    override fun invoke(module: Module) {
        module.run {
            single { application }
            // Consumers must request this client with named("newspaper_http_client"), because an
            // unqualified OkHttpClient lookup does not match this binding.
            single(named("newspaper_http_client")) { httpClient }
            single<ArticleStorage> { storage }
            single { pageEventListener }
            // Bound under the ErrorHandler type, so consumers resolve the log adapter through that
            // interface.
            single<ErrorHandler>(definition = RepositoryDefinition(errorHandler))
            single<ArticleFragmentSource>(definition = SourceDefinition(fragmentProvider))
            // Resolved with get<Int>(named("zoom_dpi")). ZoomDpiDefinition returns 160 for every
            // request.
            single<Int>(named("zoom_dpi"), definition = ZoomDpiDefinition())
            single<FeatureFlag>(definition = StoreDefinition(featureFlag))
            single<LargeTeaserHolder>(definition = PreferencesDefinition(teaserHolder))
            // Koin singletons are created on first request, so this renderer is constructed then
            // and reused afterwards.
            single { PageRenderer() }
            single<Tracker> { tracker }
            // Every ReaderState lookup receives the same NoopReaderState object.
            single<ReaderState> { NoopReaderState }
            single<ConfigStore> { configStore }
            single<NewspaperCatalog> { catalog }
            single<JobScheduler> { jobScheduler }
        }
    }
}
