package com.galnobex.proxy.vpn.data;

import app.support.t_2;

import vpnserver.VpnServerDao;

public abstract  class AppDatabase  extends t_2 {

    /**
     * The generated subclass returns one shared DAO instance from every call.
     */
    public abstract VpnServerDao getVpnServerDao();
}
