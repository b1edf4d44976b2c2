package unnamed;

/**
 * Called by HostSets.init once the host tag is known, to create the services from the current hosts.
 */
public interface HostSetsInitCallback {
    void onInit();
}
