package unnamed;

/**
 * Takes log items and sends buffered ones on flush.
 */
public interface FrogLogger3 {
    void flush();

    void log(FrogItem frogItem);
}
