package app.config;

/** The server store as HomeFragment names it. */
public interface VpnRepository extends serverdata.ServerRepository {
}
