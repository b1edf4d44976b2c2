/*
 * Playback handle contract: stop, release resources, and expose an identifying tag.
 */
package unnamed;

public interface AudioPlayback {

    void stop();

    void release();

    String getTag();
}
