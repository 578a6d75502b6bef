/*
 * Abstract Room database whose only accessor hands out the VpnServerDao.
 */
package com.galnobex.proxy.vpn.data;

import androidx.room.RoomDatabase;

import vpnserver.VpnServerDao;

public abstract  class AppDatabase  extends RoomDatabase {

    public abstract VpnServerDao getVpnServerDao();
}
