/*
 * Runs an Android media3 library service that hands one MediaLibrarySession to controllers and
 * answers its callbacks. onCreate takes every dependency from the PlayerComponents.instance
 * singleton. It then builds a PlayerManager, whose onPlayerChanged hook re-points the session at a
 * new player, and then builds the session around the manager's initial player. Callbacks that
 * return futures run as coroutines on serviceScope. They resolve items and searches through the
 * SearchSource and SearchResultHelper, and resumption through the observer. Both onDestroy and
 * onTaskRemoved go through releasePlayer.
 */
package nl.selsaren.pinchplayer3.service

import android.content.Intent

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ConnectionResult
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionError

import app.podcast.api.PermissionChecker
import app.podcast.api.SearchSource
import app.podcast.api.ServiceSource
import app.core.Logger as Log
import app.observers.MediaObserver as PlaybackResumptionObserver
import app.playback.SearchResultHelperImpl
import kotlinx.coroutines.cancel
import app.playback.PlayerComponents
import app.playback.PlayerManager
import app.playback.PlayerStateStore
import app.playback.SearchResultHelper
import player.state.PlaybackState

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.guava.future

import java.util.ArrayList

class MediaService : MediaLibraryService() {

    /**
     * SupervisorJob keeps one failing callback coroutine from cancelling the others that share
     * this scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private lateinit var playerManager: PlayerManager

    private lateinit var mediaSourceFactory: MediaSource.Factory

    private lateinit var mediaResumptionObserver: PlaybackResumptionObserver

    /**
     * The getter is public but only this class can assign it; the callbacks check it with
     * isInitialized.
     */
    lateinit var mediaDataSource: SearchSource
        private set

    private lateinit var playerStates: PlayerStateStore
    lateinit var searchResultHelper: SearchResultHelper

    private lateinit var session: MediaLibrarySession
    /**
     * Every controller receives the same session, so this must not be called before onCreate has
     * assigned it.
     */
    override fun onGetSession(controllerInfo: ControllerInfo): MediaLibrarySession = session

    lateinit var mediaRepository: ServiceSource

    private lateinit var packageValidator: PermissionChecker
    private lateinit var logger: Log

    /**
     * This flag gates only the observer stop in releasePlayer.
     */
    private var released = false

    /**
     * This can run twice, from onTaskRemoved and then from onDestroy. Only
     * mediaResumptionObserver.stop() is skipped on the second call; everything after the if runs
     * on every call.
     */
    private fun releasePlayer() {
        if (!released) {
            mediaResumptionObserver.stop()
        }
        logMessage("release()")
        session.release()
        // Cancelling the manager's scope before releasing the players stops its coroutines from
        // continuing against a released player.
        playerManager.scope.cancel()
        playerManager.currentPlayer.release()
        // While casting, the local player is not the current one, and is released here
        if (playerManager.player !== playerManager.currentPlayer) playerManager.player.release()
        released = true
    }

    private fun logMessage(message: String) {
        logger.debug("MediaService", message)
    }

    override fun onCreate() {
        super.onCreate()

        // Throws IllegalStateException when the singleton is unset, so PlayerComponents.instance
        // must be populated before the service is created.
        val components = checkNotNull(PlayerComponents.instance)
        mediaDataSource = components.searchSource
        packageValidator = components.permissionChecker
        playerStates = components.stateStore
        mediaRepository = components.serviceSource
        mediaResumptionObserver = components.mediaObserver
        mediaSourceFactory = components.mediaSourceFactory
        logger = components.logger
        searchResultHelper = SearchResultHelperImpl(mediaDataSource)

        // The onPlayerChanged lambda reads session, which is assigned only below. The manager must
        // therefore not invoke it before the builder has finished.
        playerManager = PlayerManager(
            context = this,
            scope = serviceScope,
            seekConfig = components.seekConfig,
            states = playerStates,
            mediaDataSource = mediaDataSource,
            mediaSourceFactory = mediaSourceFactory,
            onPlayerChanged = { player ->
                // Let the session control the newly created player
                session.player = player
            }
        )

        // The session starts on the manager's player; later swaps arrive through onPlayerChanged.
        session = MediaLibrarySession.Builder(this, playerManager.player, MediaLibrarySessionCallback())
            .setSessionActivity(components.pendingIntentProvider.create())
            .setBitmapLoader(components.customProperty.create())
            .build()

        setListener(PlayerStatesListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        logMessage("onDestroy()")
        releasePlayer()
    }

    /**
     * Stops the service once its task is removed. The later onDestroy calls releasePlayer again.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        logMessage("onTaskRemoved()")
        releasePlayer()
        stopSelf()
    }

    private inner class PlayerStatesListener : MediaSessionService.Listener {
        /**
         * When Android refuses to start the service in the foreground, the shared state is reset
         * to Idle.
         */
        override fun onForegroundServiceStartNotAllowedException() {
            playerStates.update(PlaybackState.Idle)
        }
    }

    private inner class MediaLibrarySessionCallback :
        MediaLibrarySession.Callback {
        override fun onGetLibraryRoot(
            session: MediaLibrarySession,
            browser: ControllerInfo,
            params: LibraryParams?
        ): ListenableFuture<LibraryResult<MediaItem>> {
            logMessage("onGetLibraryRoot(hints ${browser.connectionHints} params $params")
            // An initialized source still yields ERROR_NOT_SUPPORTED instead of a root item, so
            // browsing from the root is declined.
            return if (::mediaDataSource.isInitialized)
                Futures.immediateFuture(LibraryResult.ofError(SessionError.ERROR_NOT_SUPPORTED))
            else throw IllegalStateException(mediaDataSource::class.java.name)
        }

        override fun onGetChildren(
            session: MediaLibrarySession,
            browser: ControllerInfo,
            parentId: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?
        ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
            logMessage("onGetChildren(parentId $parentId, params $params)")
            return serviceScope.future {
                if (!::mediaDataSource.isInitialized)
                    throw IllegalStateException(mediaDataSource::class.java.name)

                // Any parent id and page yields an empty item list.
                LibraryResult.ofItemList(listOf(), params)
            }
        }

        override fun onConnect(session: MediaSession, controller: ControllerInfo): ConnectionResult {
            logMessage("onConnect(controller ${controller.packageName})")
            // Only callers that the PermissionChecker accepts by uid and package get the default
            // accepted result; all others are rejected.
            return if (packageValidator.isKnownCaller(controller.uid, controller.packageName)) {
                ConnectionResult.AcceptedResultBuilder(session).build()
            } else {
                ConnectionResult.reject()
            }
        }

        override fun onDisconnected(session: MediaSession, controller: ControllerInfo) {
            logMessage("onDisconnected(controller ${controller.packageName})")
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> {
            logMessage("onAddMediaItems (mediaItems ${mediaItems.map { it.mediaId }})")


            // Only the first item carrying a search query is used; all other items are ignored
            // once a query is found.
            val searchQuery = mediaItems.firstOrNull { it.requestMetadata.searchQuery != null }
                ?.requestMetadata?.searchQuery

            // A query combined with several items is only logged; processing continues with the
            // query.
            if (searchQuery != null && mediaItems.size > 1) {
                logMessage("More than one item found while using the search query! Make sure to add only one item when searching, all others will be ignored.")
            }

            return serviceScope.future {
                // Without a query, the ids are passed to getMediaItems in the order the items
                // arrived.
                val foundItems = if (searchQuery == null) {
                    val mediaIds: ArrayList<String> = arrayListOf()
                    mediaItems.forEach { mediaIds.add(it.mediaId) }
                    mediaDataSource.getMediaItems(mediaIds)
                } else {
                    // The query is split on single spaces and blank pieces are dropped, so "  rock
                    // jazz " becomes ["rock", "jazz"].
                    mediaDataSource.search(searchQuery.split(' ').filter { it.isNotBlank() })
                }
                return@future foundItems.toMutableList()
            }
        }


        override fun onPlaybackResumption(
            mediaSession: MediaSession,
            controller: ControllerInfo
        ): ListenableFuture<MediaItemsWithStartPosition> {
            logMessage("onPlaybackResumption(${controller.packageName})")
            // The start items and position come entirely from the observer's resume().
            return serviceScope.future { mediaResumptionObserver.resume() }
        }

        override fun onSearch(
            session: MediaLibrarySession,
            browser: ControllerInfo,
            query: String,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<Void>> {
            return serviceScope.future {
                // The count is reported through notifySearchResultChanged, which tells the browser
                // it can fetch pages through onGetSearchResult.
                val resultCount = searchResultHelper.searchAndCache(query).size
                session.notifySearchResultChanged(browser, query, resultCount, params)

                return@future LibraryResult.ofVoid()
            }
        }

        override fun onGetSearchResult(
            session: MediaLibrarySession,
            browser: ControllerInfo,
            query: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
            return serviceScope.future {
                // page and pageSize are passed to the helper unchanged, along with the query
                // string.
                val searchResult = searchResultHelper.getPage(query, page, pageSize)

                return@future LibraryResult.ofItemList(
                    searchResult,
                    params,
                )
            }
        }
    }
}
