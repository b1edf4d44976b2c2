/*
 * Contract for recording one item and pushing buffered items out.
 */
package unnamed;

public interface FrogItemLogger {
    void flush();

    void log(FrogItem frogItem);
}
