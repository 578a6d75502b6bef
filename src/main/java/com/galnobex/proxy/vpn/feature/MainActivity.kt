/*
 * Hosts the app's navigation graph, binds to the VPN service while resumed, and decides what the
 * back button does. In onCreate, a launch from the reconnect notification removes that
 * notification and makes Home the start destination before the graph is set. Between onResume and
 * onPause, the service connection fills vpnService once the bind completes. On back, Home closes
 * its drawer first, then offers the rating dialog until the user has rated, and only then
 * finishes; other screens navigate up.
 */
package com.galnobex.proxy.vpn.feature

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.IBinder
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import app.ui.BaseActivity
import app.ui.StatefulView
import com.galnobex.proxy.vpn.R
import com.galnobex.proxy.vpn.common.widget.ripple.LsRippleRelativeView
import com.galnobex.proxy.vpn.feature.home.HomeFragment
import de.blinkt.openvpn.core.OpenVPNService
import vpn.notification.VpnNotifier
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rating.DialogRatingClickListener
import rating.DialogRatingSubmitListener
import rating.DialogRatingTouchListener
import rating.RatingManager
import viewmodel.AppViewModel
import viewmodel.ViewState

class MainActivity : BaseActivity(), StatefulView<ViewState> {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Null until onServiceConnected runs, and again after onServiceDisconnected; it is also null
     * when the binder is not an OpenVPNService.LocalBinder.
     */
    var vpnService: OpenVPNService? = null
    private val notificationManager: VpnNotifier by inject()
    private val ratingManager: RatingManager by inject()
    /**
     * The lookup by R.id.navigation only works after setContentView, so this must first be read
     * after onCreate has set the layout.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.navigation) as NavHostFragment
    }
    private val navController by lazy {
        navHostFragment.navController
    }
    /**
     * Inflated separately so onCreate can change its start destination before handing it to the
     * controller.
     */
    private val navGraph by lazy {
        navController.navInflater.inflate(R.navigation.navigation_main)
    }
    private val isChangeVpn by lazy {
        intent.getBooleanExtra("isChangeVpn", false)
    }
    /** Opened from the reconnect notification's "Change Vpn": Home goes on to the server list. */
    val shouldOpenVpnScreen: Boolean get() = isChangeVpn
    /**
     * Stays -1 when the launching intent has no "notifyId" extra.
     */
    private val notifyId by lazy {
        intent.getIntExtra("notifyId", -1)
    }

    private val appViewModel: AppViewModel by viewModel()
    private val vpnServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            vpnService = (service as? OpenVPNService.LocalBinder)?.service
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            vpnService = null
        }
    }

    override fun render(state: ViewState) {
    }

    override fun onBackPressed() {
        // The last child fragment of the host is the destination on screen; null means nothing is
        // shown yet, so back just finishes.
        when (val current = navHostFragment.childFragmentManager.fragments.lastOrNull()) {
            is HomeFragment -> {
                // An open drawer is closed first, and the activity stays open.
                if (current.requireView().findViewById<DrawerLayout>(R.id.drawerLayout)
                        .isDrawerOpen(current.requireView().findViewById(R.id.drawerHome)))
                    current.requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(
                            current.requireView().findViewById(R.id.drawerHome))
                else if (!prefs.rated.get()) {
                    // Ask for a rating instead of leaving the app
                    val manager = ratingManager
                    // Back does not finish while the user has not rated. This dialog's cancel
                    // listener receives the activity, and its submit listener receives the rating
                    // manager.
                    val dialog = Dialog(this, R.style.Dialog_Dark)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.dialog_rating)
                    dialog.findViewById<AppCompatRatingBar>(R.id.ratingBar)
                            .setOnTouchListener(DialogRatingTouchListener(dialog))
                    dialog.findViewById<LsRippleRelativeView>(R.id.cancel)
                            .setOnClickListener(DialogRatingClickListener(dialog, this))
                    dialog.findViewById<LsRippleRelativeView>(R.id.submit)
                            .setOnClickListener(DialogRatingSubmitListener(dialog, manager))
                    dialog.show()
                } else {
                    finish()
                }
            }
            null -> finish()
            else -> {
                // navigateUp returns false at the graph's root, so back then leaves the activity.
                if (!navController.navigateUp())
                    finish()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)
        appViewModel.bind(this)
        // For the reconnect notification's "Change Vpn" flow, the notification is cancelled by its
        // id and Home becomes the first screen.
        if (isChangeVpn) {
            notificationManager.cancelNotification(notifyId)
            navGraph.setStartDestination(R.id.homeFragment)
        }
        // Must come after any setStartDestination call, because the graph's start destination is
        // read when the graph is set.
        navController.setGraph(navGraph, null)
    }

    override fun onPause() {
        // Unbinding here pairs with the bind in onResume, so the activity holds a connection only
        // while it is in the foreground.
        unbindService(vpnServiceConnection)
        super.onPause()
    }

    override fun onResume() {
        val intent = Intent(this, OpenVPNService::class.java)
        intent.action = "de.blinkt.openvpn.START_SERVICE"
        // BIND_AUTO_CREATE starts the service if it is not already running, and the action string
        // is part of the bind intent.
        bindService(intent, vpnServiceConnection, Context.BIND_AUTO_CREATE)
        super.onResume()
    }
}
