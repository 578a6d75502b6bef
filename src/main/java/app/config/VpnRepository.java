package app.config;

/** The server store as HomeFragment and the server list screen name it. */
public interface VpnRepository extends serverdata.ServerRepository {
}
