/*
 * Hosts the app's navigation: on create it locks orientation, holds a splash screen, inflates the
 * layout, wires the bottom navigation view and the nav controller, and routes view model state and
 * events to handler objects. Incoming intents, at first launch or through onNewIntent, become a
 * URL string and an extras map that the navigation view model resolves. Consent changes go through
 * the companion's runConsentFlow, which refreshes the vendor consent manager before launching a
 * continuation in the main view model's scope.
 */
package nl.selsaren.pubble

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.analytics2.AnalyticsSink
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.di.MainActivityBase
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.di.ActionHandler
import app.di.BottomNavigationEventHandler
import app.di.FragmentVisibilityHandler
import app.di.initObservers
import app.di.NavMenuSync
import app.di.ProgressHandler
import app.di.NavViewVisibilityHandler
import app.SplashExitListener
import listeners.TabSelectedListener
import app.media.callbacks.ViewModelCallback
import app.consent2.ConsentProvider
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import app.extensions.OrientationLocker
import extensions.toMap
import flows.collectWhenStarted
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.SplashKeepCondition
import listeners.TabReselectListener
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.news.ui.BottomMenuViewModel
import nl.selsaren.pubble.player.ui.PlayerViewModel
import androidx.navigation.findNavController
import app.navigation.viewmodel.PostNotificationsPermissionPrompt as ConsentUpdateContinuation
import consentsync.ConsentHandlers as VendorConsentManager

@AndroidEntryPoint
class MainActivity : MainActivityBase() {

    companion object {
        const val NO_FLAGS = 0

        /**
         * The refresh runs before the continuation is launched, and the continuation runs in the
         * view model's scope, which outlives a configuration change of this activity.
         */
        @JvmStatic
        fun runConsentFlow(activity: MainActivity) {
            activity.vendorConsentManager.refresh()
            val model = activity.mainViewModel
            model.viewModelScope.launch { ConsentUpdateContinuation(model)() }
        }
    }

    lateinit var binding: ActivityMainBinding

    val mainViewModel: MainViewModel by viewModels()
    val navigationViewModel: NavigationViewModel by viewModels()
    private val playerViewModel: PlayerViewModel by viewModels()
    val bottomMenuViewModel: BottomMenuViewModel by viewModels()

    @Inject
    lateinit var vendorConsentManager: VendorConsentManager

    @Inject
    lateinit var analytics: AnalyticsSink

    /**
     * Lazy because the host fragment exists only after setContentView in onCreate; reading this
     * earlier makes the cast of a null lookup throw.
     */
    val navController: NavController by lazy { (supportFragmentManager.findFragmentById(2131361940) as androidx.navigation.fragment.NavHostFragment).navController }

    @Inject
    lateinit var consentProvider: ConsentProvider<*>
    /**
     * Stays true on a fresh start and is cleared when the activity is recreated from saved state.
     */
    var initialLaunch: Boolean = true
    /**
     * Registered as a field initializer, since activity result launchers must be registered before
     * the activity is started.
     */
    val launcher =
        registerForActivityResult(RequestPermission(),
            ViewModelCallback(3, this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationLocker.lockOrientation(this)
        // The splash screen is installed before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView = binding.navView

        with(navView) {
            setOnItemReselectedListener(TabReselectListener())

            setOnItemSelectedListener(TabSelectedListener(this@MainActivity))
        }

        navController.addOnDestinationChangedListener(NavMenuSync(this))
        if (navController.graph.startDestinationId != 2131362475) {
            navController.graph.setStartDestination(2131362475)
        }

        mainViewModel.consentStateLiveData.observe(this, NavGraphSearch.ObserverFunctionAdapter(NavViewVisibilityHandler(this))
        )

        navigationViewModel.bottomNavigationLiveData.collectWhenStarted(this, BottomNavigationEventHandler(navController))
        lifecycleScope.launch { initObservers() }
        navigationViewModel.routeLiveData.collectWhenStarted(this, ActionHandler(0, this))
        playerViewModel.playerState.observe(this, NavGraphSearch.ObserverFunctionAdapter(FragmentVisibilityHandler(this)))
        playerViewModel.playerEvents.collectWhenStarted(this, ProgressHandler(this))

        // Only a fresh start resolves the launching intent, with clear set; after recreation the
        // intent was already handled, so it isn't resolved again.
        if (savedInstanceState == null) {
            val urlString = intent?.data?.toString()
            val navArgs = intent.extras?.toMap()
            navigationViewModel.resolveUrl(urlString, navArgs, clear = true)
        } else {
            initialLaunch = false
        }

        // The splash stays up for as long as the keep condition built on this activity asks.
        splashScreen.setKeepOnScreenCondition(SplashKeepCondition(this))
        splashScreen.setOnExitAnimationListener(SplashExitListener())
    }

    /**
     * The consent layer is closed or wasn't needed: the consent given goes on to the services.
     */
    fun onCmpFinished() {
        runConsentFlow(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes clear as false, whereas the first launch in onCreate passes true.
        navigationViewModel.resolveUrl(
            url = intent.data?.toString(),
            parameters = intent.extras?.toMap(),
            clear = false,
        )
    }
}
