/*
 * A lazily created singleton that loads the poetry_report raw sound into a SoundPool when first
 * built and plays it on request. Loading runs asynchronously: loaded becomes true only in the
 * completion listener. Until then, or while enabled is false, playAudioFinish does nothing.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public final class SoundPlayer {

    public boolean enabled;

    public SoundPool soundPool;
    public int soundId;
    public boolean loaded;

    private static SoundPlayer instance;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    /**
     * @描 述 报告音效
     */
    private SoundPlayer() {
        this.enabled = true;

        // API 21 and later use the builder with game-usage sonification attributes; older versions
        // use the legacy constructor on the music stream. Both allow five streams at once.
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            this.soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(5)
                    .build();
        } else {
            this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }

        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                LogUtils.buildTag(SoundPlayer.this);
                loaded = true;
            }
        });
        // soundId is kept for play(); the listener may fire after the constructor returns.
        this.soundId = this.soundPool.load(AppUtils.getAppContext(), RawIds.poetry_report, 1);
    }

    /**
     * Plays the report sound once, when sound is on and the sample has finished loading.
     */
    public final void playAudioFinish() {
        if (enabled && loaded) {
            // Full volume on both channels, priority 1, no loop and normal playback rate.
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
