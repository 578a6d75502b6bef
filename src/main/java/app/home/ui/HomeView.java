package app.home.ui;

import app.ui.StatefulView;

/**
 * Views of this type render HomeState, the state type HomePresenter holds.
 */
public interface HomeView extends StatefulView<HomeState> {
    void refresh();

    void restart();

    void start();

    void stop();

    void connectIfPermitted();

    void showConnecting();

    void showIdle();

    void navigateToVpn();

    void showDisconnecting();
}
