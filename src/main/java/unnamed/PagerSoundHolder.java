package unnamed;

import android.media.SoundPool;

/**
 * A pager and the click sound played when it turns.
 */
public final class PagerSoundHolder {
    public SoundPool soundPool;
    public int soundId;
    public PagerView pageView;
}
