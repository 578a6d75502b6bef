package serverdata;

/** The server store as the DI definitions name it. */
public interface ServerRepository extends repository.VpnRepository {
}
