/*
 * Holds the game's sound effects and background music in static fields behind a lazily created
 * singleton. loadSounds must run before playSound: it builds a pool of up to 10 streams and loads
 * 25 clips, and each clip's slot in soundIds is the number callers pass to playSound.
 * playBackgroundMusic starts one of three looping tracks at random, and stopMusic stops and
 * releases it. The musicEnabled and soundEnabled flags are checked only when playback starts, and
 * every method catches and prints its exceptions.
 */
package app.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.lorlanex.gonyang.R;

import java.util.Random;

public class SoundManager
{
  public static SoundManager instance;
  public static SoundPool soundPool;
  /**
   * Slot n holds the pool id of clip n as loaded in loadSounds, in a fixed order from pop at 0 to
   * coin at 24.
   */
  public static int[] soundIds;
  
  public static SoundManager getInstance()
  {
    if (instance == null) {
      instance = new SoundManager();
    }
    return instance;
  }
  
  public static MediaPlayer musicPlayer = null;
  /**
   * Read only at the start of playBackgroundMusic, so clearing it does not stop a track that is
   * already playing.
   */
  public static boolean musicEnabled = true;
  public static boolean soundEnabled = true;
  
  
  public void loadSounds(Context context) {
    AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();
    // Past 10 simultaneous streams, SoundPool drops streams by priority, and every play here uses
    // priority 1.
    soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(10).build();
    soundIds = new int[25];
    soundIds[0] = soundPool.load(context, R.raw.pop, 0);
    soundIds[1] = soundPool.load(context, R.raw.punch, 0);
    soundIds[2] = soundPool.load(context, R.raw.enabled, 0);
    soundIds[3] = soundPool.load(context, R.raw.beep, 0);
    soundIds[4] = soundPool.load(context, R.raw.meow, 0);
    soundIds[5] = soundPool.load(context, R.raw.levelup, 0);
    soundIds[6] = soundPool.load(context, R.raw.virus, 0);
    soundIds[7] = soundPool.load(context, R.raw.warn, 0);
    soundIds[8] = soundPool.load(context, R.raw.click, 0);
    soundIds[9] = soundPool.load(context, R.raw.cancel, 0);
    soundIds[10] = soundPool.load(context, R.raw.win, 0);
    soundIds[11] = soundPool.load(context, R.raw.lose, 0);
    soundIds[12] = soundPool.load(context, R.raw.draw, 0);
    soundIds[13] = soundPool.load(context, R.raw.tune, 0);
    soundIds[14] = soundPool.load(context, R.raw.shiny, 0);
    soundIds[15] = soundPool.load(context, R.raw.bubble, 0);
    soundIds[16] = soundPool.load(context, R.raw.opened, 0);
    soundIds[17] = soundPool.load(context, R.raw.snap, 0);
    soundIds[18] = soundPool.load(context, R.raw.reward, 0);
    soundIds[19] = soundPool.load(context, R.raw.achieved, 0);
    soundIds[20] = soundPool.load(context, R.raw.wow, 0);
    soundIds[21] = soundPool.load(context, R.raw.oops, 0);
    soundIds[22] = soundPool.load(context, R.raw.horn, 0);
    soundIds[23] = soundPool.load(context, R.raw.wowvoice, 0);
    soundIds[24] = soundPool.load(context, R.raw.coin, 0);
  }
  
  public void playBackgroundMusic(Context context)
  {
    if (musicEnabled) {
      try
      {
        Random r = new Random();
        // nextInt(3) yields 0, 1 or 2, so each track is equally likely.
        int rI = r.nextInt(3);
        int musicSrc = 0;
        switch (rI) {
          case 0: musicSrc = R.raw.fieldmusic3; break;
          case 1: musicSrc = R.raw.fieldmusic2; break;
          case 2: musicSrc = R.raw.fieldmusic;
        }
        // MediaPlayer.create returns null when it fails, and the resulting NullPointerException on
        // the next line lands in the catch.
        musicPlayer = MediaPlayer.create(context, musicSrc);
        musicPlayer.setLooping(true);
        musicPlayer.setVolume(100.0F, 100.0F);
        musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        musicPlayer.start();
      }
      catch (Exception e)
      {
        System.out.println(e.getMessage());
      }
    }
  }
  
  public void playSound(int sound)
  {
    try
    {
      if (soundEnabled) {
        // Plays once at full volume and normal rate. An index outside 0 to 24, or a pool not yet
        // built, throws, and the catch prints the message.
        soundPool.play(soundIds[sound], 1.0F, 1.0F, 1, 0, 1.0F);
      }
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
    }
  }
  
  public void stopMusic()
  {
    try
    {
      // musicPlayer is not cleared after release, so a later stopMusic reaches the released player
      // and its exception is caught; playBackgroundMusic creates a new player each time.
      musicPlayer.stop();
      musicPlayer.release();
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
    }
  }
}
