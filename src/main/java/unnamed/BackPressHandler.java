package unnamed;

public interface BackPressHandler {
    /**
     * @return true if the back press was consumed
     */
    boolean handle();
}
