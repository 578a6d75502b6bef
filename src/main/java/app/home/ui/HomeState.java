/*
 * Immutable snapshot of the home screen: upgrade status, connection status, country, flag
 * resource, ip, elapsed duration, two dot-animation counters, whether to show the rating prompt,
 * and an app list. Updates go through copy, which takes a full set of values plus a bit mask
 * naming the fields to keep from the old state, so arguments for kept fields are ignored. Each
 * caller in this package clears one bit, from 0x1 to 0x100, to replace a single field. Equality
 * and hashing cover all ten fields.
 */
package app.home.ui;

import java.util.ArrayList;
import java.util.Objects;

public final class HomeState {
    public final boolean isUpgraded;
    public final int connectionStatus;
    public final String country;
    public final int flag;
    public final String ip;
    public final long duration;
    public final int connectingDots;
    public final int disconnectingDots;
    public final boolean isShowRating;
    public final ArrayList<Object> apps;

    // Each set bit of mask keeps the matching field of the given state; apps is kept or cleared
    public static HomeState copy(HomeState state, boolean isUpgraded, int connectionStatus, String country, int flag,
            String ip, long duration, int connectingDots, int disconnectingDots, boolean isShowRating,
            ArrayList apps, int mask) {
        // Bits run in field order, from 1 for isUpgraded to 0x200 for apps. Mask 1021 (0x3FD) has
        // every bit set but 2, so only connectionStatus takes the passed value and the other nine
        // fields come from state.
        boolean newIsUpgraded = (mask & 1) != 0 ? state.isUpgraded : isUpgraded;
        int newConnectionStatus = (mask & 2) != 0 ? state.connectionStatus : connectionStatus;
        String newCountry;
        if ((mask & 4) != 0) {
            newCountry = state.country;
        } else {
            newCountry = country;
        }
        int newFlag = (mask & 8) != 0 ? state.flag : flag;
        String newIp;
        if ((mask & 0x10) != 0) {
            newIp = state.ip;
        } else {
            newIp = ip;
        }
        long newDuration = (mask & 0x20) != 0 ? state.duration : duration;
        int newConnectingDots = (mask & 0x40) != 0 ? state.connectingDots : connectingDots;
        int newDisconnectingDots = (mask & 0x80) != 0 ? state.disconnectingDots : disconnectingDots;
        boolean newIsShowRating = (mask & 0x100) != 0 ? state.isShowRating : isShowRating;
        ArrayList newApps = (mask & 0x200) != 0 ? state.apps : null;
        return new HomeState(newIsUpgraded, newConnectionStatus, newCountry, newFlag, newIp, newDuration,
                newConnectingDots, newDisconnectingDots, newIsShowRating, newApps);
    }

    /**
     * Stores the arguments as given; apps holds the caller's list reference.
     */
    public HomeState(boolean isUpgraded, int connectionStatus, String country, int flag, String ip, long duration,
            int connectingDots, int disconnectingDots, boolean isShowRating, ArrayList<Object> apps) {
        this.isUpgraded = isUpgraded;
        this.connectionStatus = connectionStatus;
        this.country = country;
        this.flag = flag;
        this.ip = ip;
        this.duration = duration;
        this.connectingDots = connectingDots;
        this.disconnectingDots = disconnectingDots;
        this.isShowRating = isShowRating;
        this.apps = apps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeState)) {
            return false;
        }
        HomeState other = (HomeState) o;
        if (isUpgraded != other.isUpgraded) {
            return false;
        }
        if (connectionStatus != other.connectionStatus) {
            return false;
        }
        if (!Objects.equals(country, other.country)) {
            return false;
        }
        if (flag != other.flag) {
            return false;
        }
        if (!Objects.equals(ip, other.ip)) {
            return false;
        }
        if (duration != other.duration) {
            return false;
        }
        if (connectingDots != other.connectingDots) {
            return false;
        }
        if (disconnectingDots != other.disconnectingDots) {
            return false;
        }
        if (isShowRating != other.isShowRating) {
            return false;
        }
        if (!Objects.equals(apps, other.apps)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 at each step, so
        // equal states hash equally. The long duration is folded into an int by XOR of its high
        // and low halves.
        int result = isUpgraded ? 1 : 0;
        result = result * 31 + connectionStatus;
        result = result * 31 + country.hashCode();
        result = result * 31 + flag;
        result = result * 31 + ip.hashCode();
        result = result * 31 + (int) (duration ^ duration >>> 32);
        result = result * 31 + connectingDots;
        result = result * 31 + disconnectingDots;
        result = result * 31 + (isShowRating ? 1 : 0);
        result = result * 31 + (apps == null ? 0 : apps.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Produces data-class style text naming every field, for example
        // HomeState(isUpgraded=false, connectionStatus=5, ...).
        return new StringBuilder("HomeState(isUpgraded=").append(isUpgraded).append(", connectionStatus=")
                .append(connectionStatus).append(", country=").append(country).append(", flag=").append(flag)
                .append(", ip=").append(ip).append(", duration=").append(duration).append(", connectingDots=")
                .append(connectingDots).append(", disconnectingDots=").append(disconnectingDots)
                .append(", isShowRating=").append(isShowRating).append(", apps=").append(apps).append(')').toString();
    }
}
