/*
 * Holds one VPN server's listing: numeric id, host and ip, statistics kept as strings, a config
 * string, two int codes, coordinates, and city and region names. All string fields are non-null
 * because the constructor checks them before assigning anything. equals and hashCode both cover
 * all twenty-two fields in declaration order, and toString prints every one.
 */
package vpn.servers;

import kotlin.jvm.internal.Intrinsics;

public final class VpnServer {
    public final long id;
    public final String host;
    /**
     * The only non-final field, so ip can be reassigned after construction; it still takes part in
     * equals and hashCode.
     */
    public String ip;
    public final String score;
    public final String ping;
    public final String speed;
    public final String countryLong;
    public final String countryShort;
    public final String numVpnSessions;
    public final String uptime;
    public final String totalUsers;
    public final String totalTraffic;
    public final String logType;
    public final String operator;
    public final String message;
    public final String config;
    public final int type;
    public final int quality;
    public final double latitude;
    public final double longitude;
    public final String city;
    public final String regionName;


    /**
     * Every String argument goes through Intrinsics.checkNotNullParameter. The numeric fields take any value. The
     * parameter region is stored in regionName.
     */
    public VpnServer(long id, String host, String ip, String score, String ping, String speed, String countryLong, String countryShort, String numVpnSessions, String uptime, String totalUsers, String totalTraffic, String logType, String operator, String message, String config, int type, int quality, double latitude, double longitude, String city, String region) {
        // Every check runs before any field is assigned, so one null argument aborts construction
        // with nothing stored. The second argument names the parameter in the failure.
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(score, "score");
        Intrinsics.checkNotNullParameter(ping, "ping");
        Intrinsics.checkNotNullParameter(speed, "speed");
        Intrinsics.checkNotNullParameter(countryLong, "countryLong");
        Intrinsics.checkNotNullParameter(countryShort, "countryShort");
        Intrinsics.checkNotNullParameter(numVpnSessions, "numVpnSessions");
        Intrinsics.checkNotNullParameter(uptime, "uptime");
        Intrinsics.checkNotNullParameter(totalUsers, "totalUsers");
        Intrinsics.checkNotNullParameter(totalTraffic, "totalTraffic");
        Intrinsics.checkNotNullParameter(logType, "logType");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(region, "region");

        // Primitive parameters are copied straight in with no range check, so negative ids or NaN
        // coordinates are accepted.
        this.id = id;
        this.host = host;
        this.ip = ip;
        this.score = score;
        this.ping = ping;
        this.speed = speed;
        this.countryLong = countryLong;
        this.countryShort = countryShort;
        this.numVpnSessions = numVpnSessions;
        this.uptime = uptime;
        this.totalUsers = totalUsers;
        this.totalTraffic = totalTraffic;
        this.logType = logType;
        this.operator = operator;
        this.message = message;
        this.config = config;
        this.type = type;
        this.quality = quality;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.regionName = region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof also returns false for null, so equals(null) is false.
        if (!(o instanceof VpnServer))
            return false;
        VpnServer vpnServer = (VpnServer) o;
        // Tests the primitive id first as a cheap reject. Then each string field is compared
        // through Intrinsics.areEqual, returning false at the first field that differs.
        if (this.id != vpnServer.id)
            return false;
        if (!Intrinsics.areEqual(this.host, vpnServer.host))
            return false;
        if (!Intrinsics.areEqual(this.ip, vpnServer.ip))
            return false;
        if (!Intrinsics.areEqual(this.score, vpnServer.score))
            return false;
        if (!Intrinsics.areEqual(this.ping, vpnServer.ping))
            return false;
        if (!Intrinsics.areEqual(this.speed, vpnServer.speed))
            return false;
        if (!Intrinsics.areEqual(this.countryLong, vpnServer.countryLong))
            return false;
        if (!Intrinsics.areEqual(this.countryShort, vpnServer.countryShort))
            return false;
        if (!Intrinsics.areEqual(this.numVpnSessions, vpnServer.numVpnSessions))
            return false;
        if (!Intrinsics.areEqual(this.uptime, vpnServer.uptime))
            return false;
        if (!Intrinsics.areEqual(this.totalUsers, vpnServer.totalUsers))
            return false;
        if (!Intrinsics.areEqual(this.totalTraffic, vpnServer.totalTraffic))
            return false;
        if (!Intrinsics.areEqual(this.logType, vpnServer.logType))
            return false;
        if (!Intrinsics.areEqual(this.operator, vpnServer.operator))
            return false;
        if (!Intrinsics.areEqual(this.message, vpnServer.message))
            return false;
        if (!Intrinsics.areEqual(this.config, vpnServer.config))
            return false;
        if (this.type != vpnServer.type)
            return false;
        if (this.quality != vpnServer.quality)
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which matches how hashCode reduces the same values.
        if (Double.compare(this.latitude, vpnServer.latitude) != 0)
            return false;
        if (Double.compare(this.longitude, vpnServer.longitude) != 0)
            return false;
        if (!Intrinsics.areEqual(this.city, vpnServer.city))
            return false;
        return Intrinsics.areEqual(this.regionName, vpnServer.regionName);
    }

    /**
     * Uses the 31-multiplier scheme: the running value takes each field's hash and is multiplied
     * by 31 before the next field, so field order matters and int overflow wraps silently.
     */
    public int hashCode() {
        long id = this.id;
        // The long id becomes an int by XORing its upper 32 bits into the lower ones, as
        // Long.hashCode does. For id 1 that gives 1, so the value starts as (31 + host's hash)
        // times 31.
        int i = ((int)(id ^ id >>> 32) * 31 + this.host.hashCode()) * 31;
        i = (i + this.ip.hashCode()) * 31;
        i = (i + this.score.hashCode()) * 31;
        i = (i + this.ping.hashCode()) * 31;
        i = (i + this.speed.hashCode()) * 31;
        i = (i + this.countryLong.hashCode()) * 31;
        i = (i + this.countryShort.hashCode()) * 31;
        i = (i + this.numVpnSessions.hashCode()) * 31;
        i = (i + this.uptime.hashCode()) * 31;
        i = (i + this.totalUsers.hashCode()) * 31;
        i = (i + this.totalTraffic.hashCode()) * 31;
        i = (i + this.logType.hashCode()) * 31;
        i = (i + this.operator.hashCode()) * 31;
        i = (i + this.message.hashCode()) * 31;
        // type and quality enter as their own int values, each followed by another multiply by 31.
        i = (((i + this.config.hashCode()) * 31 + this.type) * 31 + this.quality) * 31;
        // Each double reduces through its raw bit pattern, the same way Double.hashCode does,
        // which keeps hashCode in step with the Double.compare tests in equals.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // The longitude XOR operands are written in the other order from latitude; XOR is
        // commutative, so the reduction is the same.
        i = (((i + (int)(latitudeBits ^ latitudeBits >>> 32)) * 31 + (int)(longitudeBits >>> 32 ^ longitudeBits)) * 31 + this.city.hashCode()) * 31;
        // regionName is added last, without a trailing multiply by 31.
        return this.regionName.hashCode() + i;
    }

    /**
     * Fields are concatenated without quoting in declaration order. Coordinates are labelled lat
     * and lon, and regionName is labelled region.
     */
    public String toString() {
        return "VpnServer(id=" + this.id + ", host=" + this.host + ", ip=" + this.ip + ", score=" + this.score + ", ping=" + this.ping + ", speed=" + this.speed + ", countryLong=" + this.countryLong + ", countryShort=" + this.countryShort + ", numVpnSessions=" + this.numVpnSessions + ", uptime=" + this.uptime + ", totalUsers=" + this.totalUsers + ", totalTraffic=" + this.totalTraffic + ", logType=" + this.logType + ", operator=" + this.operator + ", message=" + this.message + ", config=" + this.config + ", type=" + this.type + ", quality=" + this.quality + ", lat=" + this.latitude + ", lon=" + this.longitude + ", city=" + this.city + ", region=" + this.regionName + ')';
    }

}
