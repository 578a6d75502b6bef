package com.galnobex.proxy.vpn.data;

import vpnserver.VpnServerDao;

public abstract  class AppDatabase  extends support.AppDatabase {

    /**
     * The generated subclass returns one shared DAO instance from every call.
     */
    public abstract VpnServerDao getVpnServerDao();
}
