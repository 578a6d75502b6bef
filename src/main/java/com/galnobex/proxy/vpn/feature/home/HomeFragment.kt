/*
 * Runs the VPN home screen. In onStart it binds the presenter, then feeds the repository's
 * premium, connected-time, IP, VPN-state, country, rating-request and server-name streams into
 * presenter consumers on the main thread, and feeds two click subjects into handlers; every
 * subscription ends with the lifecycle. render turns each HomeState into button, label, flag,
 * duration and premium or rating-panel settings. A connect request goes from connectIfPermitted to
 * PermissionRequester, then either to the system consent screen or straight to importConfig, which
 * decodes the cached Base64 profile and passes it to VpnStarter. disconnect and resume act on the
 * running OpenVPN service.
 */
package com.galnobex.proxy.vpn.feature.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.galnobex.proxy.vpn.R
import com.galnobex.proxy.vpn.common.widget.LsTextView
import com.galnobex.proxy.vpn.common.widget.image.ScrollingImageView
import com.galnobex.proxy.vpn.common.widget.ripple.LsRipplePulseLayout
import com.galnobex.proxy.vpn.feature.MainActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import de.blinkt.openvpn.core.OpenVPNService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config.AppConfig
import app.config.VpnRepository
import app.events.EventConsumer
import app.home.ui.DrawerClickListener
import app.home.ui.FlagImageSetter
import app.home.ui.HomeButtonClickListener
import app.home.ui.HomeDurationConsumer
import app.home.ui.HomeKeySelector
import app.home.ui.HomeLifecycleMapper
import app.home.ui.HomePresenter
import app.home.ui.HomeRatingFlagConsumer
import app.home.ui.HomeState
import app.home.ui.HomeStateUpdater
import app.home.ui.HomeTimestampClickListener
import app.home.ui.HomeView
import app.home.ui.InviteClickListener
import app.log.Logger
import app.network.ConnectivityChecker
import app.prefs.AppPrefs
import app.profile.VpnStarter
import app.state.StateConsumer
import app.support.ActionAdapter
import app.support.CallbackDispatcher
import app.support.DeferredAction
import app.support.FieldMapper
import app.support.RecordMapper
import app.support.StatusMapper
import app.tasks.DelayedTask
import app.ui.BaseFragment
import app.ui.BasePresenter
import app.util.isNetworkAvailable
import app.util.runSafely
import app.vpn.VpnProfiles
import vpn.notification.VpnNotifier
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

/**
 * Home screen showing the VPN connection state, driven by [HomePresenter].
 */
class HomeFragment : BaseFragment<HomeView, HomeState, HomePresenter>(R.layout.fragment_home), HomeView {

    /**
     * The cast goes through requireActivity, so this is only valid once the fragment is attached
     * to a MainActivity, and the lazy value keeps that first instance for the life of the
     * fragment.
     */
    private val activityProvider: MainActivity? by lazy {
        requireActivity() as MainActivity
    }

    private val appConfig: AppConfig by inject()

    //Injections
    private val prefs: AppPrefs by inject()
    private val vpnRepository: VpnRepository by inject()
    /**
     * Only asked whether notifications are enabled; onViewReady uses that to choose the delayed
     * task.
     */
    private val serviceStatus: VpnNotifier by inject()
    private val connectivity: ConnectivityChecker by inject()


    /** Launcher for the VPN permission request. */
    private val vpnPrepareLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this, 6)
        )



    /**
     * The same instance is returned by createPresenter, so the base class and the subscriptions in
     * onStart share one presenter.
     */
    private val viewModel: HomePresenter by viewModel()

    /**
     * Makes the forced jump to the VPN screen happen at most once per fragment instance, even when
     * onViewReady runs again after returning from that screen.
     */
    private var shownOnce = false

    /**
     * Each value pushed here is paired with the latest presenter state in onStart; nothing emits
     * unless a caller calls onNext.
     */
    @JvmField val primaryClicks: Subject<Unit> = PublishSubject.create()
    @JvmField val secondaryClicks: Subject<Unit> = PublishSubject.create()

    /** Bound to the activity, which the upgrade purchase needs. */
    val navigator: app.navigation.Navigator by lazy { app.navigation.Navigator(requireActivity(), get()) }

    /** The preferences behind the presenter, which the rating card's listeners write. */
    fun getModel(): app.data.Preferences = viewModel.preferences

    /**
     * Subscriptions made here are bound to the lifecycle through AutoDispose, which disposes them
     * at the matching stop event, so each start builds a fresh set and restarts never stack
     * duplicates.
     */
    override fun onStart() {
        // The presenter gets its view before any stream is wired, so the first emissions find it
        // bound.
        viewModel.bind(this)

        viewModel.repository.premium.asObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(HomeRatingFlagConsumer(viewModel, 0))

        // The doOnNext side step runs for every tick, but the key selector then drops any tick
        // whose key equals the previous one, so the consumer only sees changes.
        viewModel.repository.connectedTime.asObservable()
            .doOnNext(RecordMapper.VARIANT_0)
            .distinctUntilChanged(HomeKeySelector.DURATION_KEY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(HomeDurationConsumer(viewModel, 2))

        viewModel.repository.ipAddress.asObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(HomeDurationConsumer(viewModel, 0))

        // vpnState feeds three separate subscriptions (logged, and filtered two ways), and each
        // keeps its own independent pipeline.
        viewModel.repository.vpnState.asObservable()
            .doOnNext(StatusMapper.VARIANT_0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(HomeStateUpdater(viewModel, 2))

        // This and the next pipeline each filter the same state stream on their own predicate, so
        // one state change can reach zero, one or both consumers.
        viewModel.repository.vpnState.asObservable()
            .filter(RecordMapper.VARIANT_11)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(StateConsumer(viewModel, this, 4))

        viewModel.repository.vpnState.asObservable()
            .filter(FieldMapper.VARIANT_8)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(ActionAdapter(viewModel, this))

        viewModel.repository.countryName.asObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(HomeStateUpdater(viewModel, 0))

        // Each rating request is mapped first and then filtered against the presenter before the
        // state updater sees it.
        viewModel.repository.rateRequested.asObservable()
            .map(HomeLifecycleMapper.TIMER_EXPIRED)
            .filter(HomeDurationConsumer(viewModel, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(HomeStateUpdater(viewModel, 1))

        viewModel.repository.serverName.asObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(HomeRatingFlagConsumer(viewModel, 1))

        // withLatestFrom drops a click that arrives before stateSubject has emitted anything;
        // after that, each click carries the newest state into the consumer.
        primaryClicks
            .withLatestFrom(viewModel.stateSubject, StatusMapper.LATEST_COMBINER)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(EventConsumer(this, 14))

        // Unlike the other pipelines, the two click pipelines set no schedulers, so they run on
        // whatever thread calls onNext.
        secondaryClicks
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(DeferredAction(this, 8))
        // The base class start runs only after all subscriptions exist.
        super.onStart()
    }

    override fun createPresenter(): HomePresenter = viewModel

    override fun onViewReady() {
        // Ripple glow
        val ripple = requireView().findViewById<LsRipplePulseLayout>(R.id.ripple)
        // The isAnimating guard keeps a second onViewReady from restarting the animator set while
        // it is already running.
        if (!ripple.isAnimating) {
            ripple.rippleView.visibility = View.VISIBLE
            ripple.animatorSet.start()
            ripple.isAnimating = true
        }

        // Ticker content
        val scrollingImageView = requireView().findViewById<ScrollingImageView>(R.id.scrollImageView)
        if (!scrollingImageView.isStarted) {
            scrollingImageView.isStarted = true
            // The draw time is reset before the redraw is posted, so the first frame after a
            // restart starts fresh instead of using a stale timestamp.
            scrollingImageView.lastDrawTime = -1L
            scrollingImageView.postInvalidateOnAnimation()
        }

        // Ad container stays hidden; the reward preference is only read.
        if (activityProvider != null) {
            val adContainer = requireView().findViewById<LinearLayout>(R.id.viewGroupAd)
            adContainer.visibility = View.GONE
            prefs.isShowRewardHome.get()
        }

        val activity: MainActivity? = activityProvider

        if (activity != null) {

            // A pending VPN-screen request wins over the notification check; the delayed task is
            // only scheduled when no navigation happens.
            if (activity.shouldOpenVpnScreen == true && shownOnce == false) {
                shownOnce = true
                navigateToVpn()
            } else if (serviceStatus.isNotificationEnabled() == false) {

                // Posted to the main looper with a 1000 ms delay; the task keeps references to the
                // fragment and the activity until it runs.
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedTask(this, activity, 3), 1000
                )

            }
        }

        // Click listeners
        requireView().findViewById<AppCompatImageView>(R.id.menu).setOnClickListener(
            DrawerClickListener(this, 0)
        )
        // Several listener classes are reused with different index arguments, so the class name
        // alone does not tell which action a view triggers.
        requireView().findViewById<ConstraintLayout>(R.id.vpn).setOnClickListener(
            HomeButtonClickListener(this, 0)
        )
        requireView().findViewById<AppCompatImageView>(R.id.imageTurnOn).setOnClickListener(
            InviteClickListener(this, 0)
        )
        requireView().findViewById<AppCompatImageView>(R.id.imageTurnOff).setOnClickListener(
            HomeTimestampClickListener(this, 0)
        )
        requireView().findViewById<LsTextView>(R.id.rateOkay).setOnClickListener(
            DrawerClickListener(this, 1)
        )
        requireView().findViewById<LinearLayout>(R.id.help).setOnClickListener(
            HomeButtonClickListener(this, 1)
        )
        requireView().findViewById<LinearLayout>(R.id.invite).setOnClickListener(
            InviteClickListener(this, 1)
        )
        requireView().findViewById<LsTextView>(R.id.rateLater).setOnClickListener(
            HomeTimestampClickListener(this, 1)
        )
        requireView().findViewById<LinearLayout>(R.id.settings).setOnClickListener(
            DrawerClickListener(this, 2)
        )
    }

    // ── UI projection ──────────────────────────────────────────────────────────────
    override fun render(s: HomeState) {

        // Status 1 is the paused state; 6, 0, 2, 3 and 4 form the neutral set. Any other code, for
        // example 8 or 5, shows the turn-on image, a blue power tint and black text.
        val isResumeState = s.connectionStatus == 1

        val isNeutral = s.connectionStatus == 6 || s.connectionStatus == 0 || s.connectionStatus == 2 || s.connectionStatus == 3 || s.connectionStatus == 4

        // Buttons
        requireView().findViewById<AppCompatImageView>(R.id.imageTurnOn).visibility =
            if (isNeutral || isResumeState) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.imageTurnOff).visibility =
            if (isNeutral || isResumeState) View.VISIBLE else View.GONE
        // When the fragment has no context the tint falls back to black instead of throwing.
        requireView().findViewById<AppCompatImageView>(R.id.imagePower).imageTintList =
            ColorStateList.valueOf(
                context?.let {
                    ContextCompat.getColor(
                        it, if (isNeutral || isResumeState) R.color.white else R.color.blue
                    )
                } ?: Color.BLACK
            )
        requireView().findViewById<LsTextView>(R.id.textTurn).setTextColor(
            context?.let {
                ContextCompat.getColor(
                    it,
                    if (isNeutral || isResumeState) R.color.white else R.color.black
                )
            } ?: Color.BLACK
        )
        requireView().findViewById<LsTextView>(R.id.textTurn).text = getString(
            when {
                isResumeState -> R.string.resume
                // Branch order matters: 1 is tested first, then 6, 2, 3 and 4 (connecting), 0
                // (connected), 8 (disconnecting), and every other code shows the start label.
                s.connectionStatus == 6 || s.connectionStatus == 2 || s.connectionStatus == 3 || s.connectionStatus == 4 -> R.string.state_connecting
                s.connectionStatus == 0 -> R.string.state_connected
                s.connectionStatus == 8 -> R.string.state_disconnecting
                else -> R.string.start
            }
        )
        requireView().findViewById<LsTextView>(R.id.status).text =
            when {
                isResumeState -> getString(R.string.pausing)
                // The dot count only picks the suffix: 2 gives "..", 3 gives "...", and any other
                // count, including 0 or 4, gives a single ".".
                s.connectionStatus == 6 || s.connectionStatus == 2 || s.connectionStatus == 3 || s.connectionStatus == 4 ->
                    getString(R.string.your_are_connecting,
                        when(s.connectingDots)
                        {
                            2->".."
                            3->"..."
                            else->"."
                        }
                    )
                s.connectionStatus == 0 -> getString(R.string.your_are_connected)
                s.connectionStatus == 8 ->
                    getString(
                        R.string.your_are_disconnecting,
                        when(s.disconnectingDots)
                        {
                            2->".."
                            3->"..."
                            else->"."
                        }
                    )
                else ->
                    getString(R.string.your_are_not_connected)
            }

        // Country + IP
        val country = runSafely { FlagImageSetter(this, s).invoke() }
        // If the flag setter yields null, the placeholder image is set so an old flag does not
        // stay on screen.
        if (country == null) {
            requireView().findViewById<AppCompatImageView>(R.id.flag)
                .setImageResource(R.drawable.placeholder_image)
        }
        requireView().findViewById<LsTextView>(R.id.country).text = s.country
        requireView().findViewById<LsTextView>(R.id.yourIp)
            .text = getString(R.string.ip_120_0_0_1, s.ip)

        // Duration
        var duration = s.duration
        // Splits a second count with integer division: 3725 gives hours 1, leaving 125, then
        // minutes 2, leaving seconds 5, shown as "01:02:05"; 360000 seconds gives "100:00:00",
        // since only values under 10 get padding.
        val hours: Long = duration / 3600
        duration -= hours * 3600
        val minutes: Long = duration / 60
        duration -= minutes * 60
        val seconds: Long = duration
        var durationLabel = ""
        durationLabel += (if (hours < 10) "0" else "") + "$hours:"
        durationLabel += (if (minutes < 10) "0" else "") + "$minutes:"
        durationLabel += (if (seconds < 10) "0" else "") + "$seconds"
        requireView().findViewById<TextView>(R.id.duration).text = durationLabel
        // The timer shows only while connected (0) or paused (1), though the label is rebuilt on
        // every render.
        requireView().findViewById<TextView>(R.id.duration).visibility =
            if (s.connectionStatus == 0 || isResumeState) View.VISIBLE else View.GONE

        // The premium card, upgrade row and banner all share the same rule and hide together once
        // the user is upgraded.
        requireView().findViewById<CardView>(R.id.cardPremium).visibility =
            if (s.isUpgraded) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.upgraded).visibility =
            if (s.isUpgraded) View.GONE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.upgradedBanner).visibility =
            if (s.isUpgraded) View.GONE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.rateLayout).visibility =
            if (s.isShowRating) View.VISIBLE else View.GONE

    }

    /** Checks the network, then requests VPN permission or imports the profile. */
    override fun connectIfPermitted() {
        activityProvider?.let { activity ->
            val requester = PermissionRequester(activity, this)
            // Without a network the method shows a toast and stops, so no permission request and
            // no profile import take place.
            if (!isNetworkAvailable(activity)) {
                Toast.makeText(activity, "Please check your internet!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            requester.invoke()
        }

    }

    /** Decodes the stored profile config and starts the VPN with it. */
    fun importConfig() {

        if (activityProvider != null) {

            // The cached profile supplies both the Base64 config and the name and credentials
            // passed to VpnStarter.
            val vpnCache = prefs.vpnCache()

            var decodedBytes: ByteArray? = null
            try {
                // A decode failure is only logged; decodedBytes stays null and the else branch
                // shows an error toast.
                decodedBytes = Base64.decode(vpnCache.config, Base64.DEFAULT)
            } catch (th: Exception) {
                Logger.error("Error: " + th)
            }

            if (decodedBytes != null) {

                val bufferedReader =
                    BufferedReader(InputStreamReader(ByteArrayInputStream(decodedBytes)))
                var stringBuilder = ""
                // readLine strips each line ending, and the loop appends "\n" after every line, so
                // the text handed on always uses LF endings and ends with one.
                while (true) {
                    var readLine: String = bufferedReader.readLine() ?: break
                    stringBuilder += readLine + "\n"
                }
                bufferedReader.readLine()

                // The connect-requested flag is set before the VPN is started, so it is already
                // true when the start begins.
                prefs.isConnectRequested.set(true)

                VpnStarter.start(
                    context,
                    stringBuilder,
                    vpnCache.name,
                    vpnCache.username,
                    vpnCache.password
                )

            } else {
                activity?.let { activity ->
                    Toast.makeText(activity, R.string.some_thing_wrong, Toast.LENGTH_SHORT)
                        .show()
                }
            }

        }
    }

    /** Marks the disconnect request and stops the running VPN. */
    override fun disconnect() {
        // The disconnect-requested flag is written first and stays set even when no activity or
        // service is available to stop.
        prefs.isDisconnectRequested.set(true)
        runSafely {
            // The profile is marked disconnected only when the activity holds a service; a null
            // management interface skips the stop but not the marking.
            activityProvider?.let { activity ->
                activity.vpnService?.let { service ->
                    VpnProfiles.markDisconnected(activity)
                    service.management?.stopVPN(false)
                }
            }
        }

    }

    /** Asks the VPN service to resume. */
    override fun resume() {
        activityProvider?.let { ctx ->
            val intent = Intent(ctx, OpenVPNService::class.java)
            // The service is addressed by action string, so the intent carries no extra data.
            intent.action = "de.blinkt.openvpn.RESUME_VPN"
            // From Android O, a background start of this service must go through
            // startForegroundService; older versions use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(ctx, intent)
            } else {
                ctx.startService(intent)
            }
        }
    }

    /** VPN consent was given: go on with the connection. */
    fun onResultOk() = importConfig()

    override fun navigateToVpn() {
        val controller = findNavController()
        // The action is checked first because navigate throws IllegalArgumentException when the
        // current destination has no such action, for example when the VPN screen is already open.
        if (controller.currentDestination?.getAction(R.id.navVpn) != null)
        {
            controller.navigate(R.id.navVpn)
        }
    }

    private class PermissionRequester(
        private val activity: MainActivity,
        private val fragment : HomeFragment
    ) : () -> Unit {
        override fun invoke() {

            // VpnService.prepare returns null when consent is already held, so the profile is
            // imported at once; otherwise its intent goes to vpnPrepareLauncher, which is
            // registered as a property initializer so it exists before the fragment starts, as the
            // Activity Result API requires.
            val intent: Intent? = VpnService.prepare(activity)
            if (intent != null) {
                fragment.vpnPrepareLauncher.launch(intent)
            } else {
                fragment.importConfig()
            }
        }
    }

  }
