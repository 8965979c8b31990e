package unnamed;

/**
 * The API a client call is made on; key tells the APIs apart.
 */
public final class ClientApi {
    public static final int key = ClientApi.class.getName().hashCode();
}
