package unnamed;

/**
 * Marks the classes whose @BindView fields ViewInjector fills.
 */
public interface ViewHolderMarker {
}
