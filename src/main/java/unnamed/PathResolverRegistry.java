package unnamed;

/**
 * Holds the app's PathResolver, which BitmapLoader asks for backup image URLs.
 */
public final class PathResolverRegistry {
    private static final PathResolverRegistry instance = new PathResolverRegistry();

    public volatile PathResolver resolver;

    public static PathResolverRegistry getInstance() {
        return instance;
    }

    public static void setPathResolver(PathResolver resolver) {
        instance.resolver = resolver;
    }
}
