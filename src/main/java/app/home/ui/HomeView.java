/*
 * Home screen view contract typed on HomeState, adding connect, disconnect, resume and VPN
 * navigation commands.
 */
package app.home.ui;

import app.ui.StatefulView;

public interface HomeView extends StatefulView<HomeState> {
    void connectIfPermitted();

    void disconnect();

    void resume();

    void navigateToVpn();
}
