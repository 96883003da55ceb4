/*
 * Singleton that loads six game sounds from the "sound/" assets folder and plays or stops them by
 * index. Index 0, the background music, streams through one reused MediaPlayer, while indices 1 to
 * 5 are preloaded into a SoundPool and their active stream ids are kept per index so they can be
 * stopped later. Play and stop requests each run on a fresh background thread. Two switches gate
 * playback: soundOff mutes only the effects, and isMusicOff mutes only index 0. initSounds must
 * run before any play, stop or isPlaying call, and destroySound releases both players.
 */
package com.garlevel.gladiatorescape.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.pririvan.runnergame.Constant;
import com.pririvan.runnergame.KnightTestCanvas;
import com.pririvan.runnergame.KnightTestEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager {

		
	/**
	 * Lazily created single instance handed out by getInstance.
	 */
	private  static SoundManager manager ;
	private boolean isMusicOff = false;

	private Context mContext;
	private AudioManager  mAudioManager;
	/**
	 * Maps a sound index to the sample id that SoundPool.load returned for it.
	 */
	private HashMap<Integer,Integer> mSoundPoolMap;
	private SoundPool mSoundPool;
	/**
	 * For each SoundPool index, the stream ids returned by play calls; worker threads add to it
	 * and stopSound drains it.
	 */
	private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes = new Hashtable
	                                                   <Integer, ArrayList<Integer>>();

	
	public static final int SOUND_BGMUSIC = 0;
	public static final int SOUND_GAME_WON = 1;
	public static final int SOUND_GAME_LOSE = 2;
	public static final int SOUND_COLLIDE_OBJECTS = 3;
	public static final int SOUND_COIN_COLLECTTION = 4;
	public static final int SOUND_HERO_JUMP_END = 5;
	
	
	/**
	 * Position in this list equals the sound constant, because addSound inserts each file at its
	 * own index in ascending order.
	 */
	private  ArrayList<SoundFile> soundList = new ArrayList<SoundFile>(); 
	
	private SoundManager() {
		
	};

	public static synchronized SoundManager getInstance() {
		if (manager == null) {
			manager = new SoundManager();
		}
		return manager;
	} 
	
	public void initSounds(Context theContext) {
		mContext=theContext;
		// At most 4 pool streams play at once, all on the music stream.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		// Must come after the pool and map exist, since addPoolSound writes into both.
		loadSounds(theContext);
	}
	
	private static boolean destroySound = false; 
	
	public void playSound(int index) {
		// only background music may play while the in-game status is 6
		if (KnightTestEngine.getInstance().getInGameStatus() != Constant.STATE_GAME_RESTART || index == SOUND_BGMUSIC) {
			playSound(index, false);
		}
	}
	
	/**
	 * Effects are dropped while soundOff is set, and music is dropped while isMusicOff is set;
	 * with both flags false every index plays.
	 */
	public void playSound(int index, boolean isLoooped) {
		if (soundOff && index != SOUND_BGMUSIC) {
			return;
		}
		if(index == SOUND_BGMUSIC && isMusicOff){
			return;
		}
		
		soundPlay(index, isLoooped);
		
	}
	/**
	 * The canvas music flag is set on the caller's thread, before the worker even starts.
	 */
	public void  soundPlay(final int index, final boolean isLoooped){
		if(index == SOUND_BGMUSIC){
			KnightTestCanvas.setPlayingBDSound(true);
		}
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				SoundFile file = soundList.get(index);
				if(file.getType() == SoundFile.TYPE_MEDIA_PAYER){
					try {
						 
						MediaPlayer mp = file.getPlayer();
						// reset returns the reused player to idle so a new data source can be set
						// on every play.
						mp.reset();
						AssetFileDescriptor descriptor;
						// Assets are read by file descriptor with offset and length, and the
						// descriptor is closed once setDataSource has taken it.
						descriptor = mContext.getAssets().openFd(file.getPath());
						mp.setDataSource(descriptor.getFileDescriptor(),
								descriptor.getStartOffset(),
								descriptor.getLength());
						descriptor.close();			
						// prepare blocks, but only this worker thread.
						mp.prepare();
						if(isLoooped){
							mp.setLooping(true);
						}
						mp.start();
						file.setStop(false);
					} catch (IOException e) {
						e.printStackTrace();						
					}
				}else{
					
					// The id list is created on the first play of an index.
					ArrayList<Integer> list = playedSoundIndexes.get(index);
					if(list == null){
						list = new ArrayList<Integer>();
						playedSoundIndexes.put(index, list);
					}
					 
					// The current music-stream volume is used as both the left and the right
					// volume.
					float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
					
					int id;
					
					if(isLoooped){
						
						// Loop count -1 repeats until stopped and 0 plays once; priority is 1 and
						// rate 1f.
						id = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
					}else{
						id = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
					}
					// play returns 0 when it fails, so only real stream ids are recorded.
					if(id !=0){
						list.add(id);
					}
					
				}
				
			}
		}).start();
		
	
	}
	
	/**
	 * Like soundPlay, the worker takes the argument. For index 0 the canvas flag is cleared right
	 * away on the caller's thread, before the worker stops the player.
	 */
	public void stopSound(final int index){
		new Thread(new Runnable() {			
			@Override
			public void run() {
				SoundFile file = soundList.get(index);
				if(file.getType() == SoundFile.TYPE_MEDIA_PAYER){
					MediaPlayer mp = file.getPlayer();
					// The player is stopped only while it is playing; soundPlay resets it before
					// the next use either way.
					if(mp.isPlaying()){
						mp.stop();
						file.setStop(true);
					}
				}else{
					ArrayList<Integer> list = playedSoundIndexes.get(index);
					
					if (list == null) {
						return;
					}
					// Stops the oldest id and removes it in finally, so the loop still shrinks the
					// list when stop throws.
					while (list.size() > 0) {
						try {
							mSoundPool.stop(list.get(0));
						} finally {
							try {
								if (!list.isEmpty()) {
									list.remove(0);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}
				}
				
			}
		}).start();;
		
		if(index == SOUND_BGMUSIC)
		KnightTestCanvas.setPlayingBDSound(false);
		
	}
	
	/**
	 * For pool sounds this is true as long as any id is recorded, which includes one-shot sounds
	 * that have already ended, because ids leave the list only through stopSound.
	 */
	public boolean isPlaying(int index){
		SoundFile f = soundList.get(index);
		if(f.getType() == SoundFile.TYPE_MEDIA_PAYER){
			return f.getPlayer().isPlaying();
		}else{
			ArrayList<Integer> list = playedSoundIndexes.get(index);
			if(list != null ) {
				if( list.size() > 0)
					return true;
			}
		}
		
		return false;
	}

	/**
	 * Only pool indices ever become keys, so the music player is not touched; each key starts its
	 * own stop thread.
	 */
	public void stopSound(){
		Enumeration<Integer> enu = playedSoundIndexes.keys();
		while (enu.hasMoreElements()) {
			int key = enu.nextElement();
			stopSound(key);
		}
	}
	
	private boolean soundOff = false;

	public boolean isSoundOff() {
		return soundOff;
	}

	
	/**
	 * Switching sound back on restarts nothing; later playSound calls simply pass the gate again.
	 */
	public void soundSwitchToggle() {
		soundOff = !soundOff;

		// stop all played sounds if sound is off
		if (soundOff) {
			try {
				stopSound();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void bgSoundSwitchToggle() {
		isMusicOff = !isMusicOff;

		// stop the background music if music is off
		if (isMusicOff) {
			try {
				stopSound(SOUND_BGMUSIC);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The call order gives indices 0 to 5, matching the SOUND_ constants.
	 */
	public void loadSounds(Context context) {
		try {
			int number = 0;
			addSound(number++, SoundFile.TYPE_MEDIA_PAYER,"ingame2.ogg", context);
			addSound(number++, SoundFile.TYPE_SOUND_POOL,"win.ogg", context);
			addSound(number++, SoundFile.TYPE_SOUND_POOL,"lose.ogg", context);
			addSound(number++, SoundFile.TYPE_SOUND_POOL,"GiantZombieDie.ogg", context);
			addSound(number++, SoundFile.TYPE_SOUND_POOL,"star.ogg", context);
			addSound(number++, SoundFile.TYPE_SOUND_POOL,"JumpLand.ogg", context);
		} catch (Exception e) {
			
		}
	}
	
	private void addSound(int index, int type, String path, Context c) {
		SoundFile file = new SoundFile(index, type, "sound/" + path);
		// add(index, ...) needs index no larger than the list size, so sounds must be added in
		// order starting from 0.
		soundList.add(index, file);
		if (type == SoundFile.TYPE_SOUND_POOL) {
			addPoolSound(index, file.getPath(), c);
		}else {
			// The MediaPlayer gets its data source only when the sound is played.
			file.setPlayer(new MediaPlayer());
		}
		
	}
	
	private void addPoolSound(int Index,String path,Context conext){
		try {
			AssetFileDescriptor fd;

			fd = conext.getAssets().openFd(path);
			// load runs asynchronously, so a play issued before loading finishes can return 0 and
			// go unrecorded.
			mSoundPoolMap.put(Index, mSoundPool.load(fd, 1));
			fd.close();
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	public SoundFile getFile(int index) {
		return soundList.get(index);
	}

	/**
	 * Describes one sound: its asset path, whether it plays through the pool or a MediaPlayer, and
	 * that player.
	 */
	class SoundFile {
		
		public static final int TYPE_SOUND_POOL = 0;
		public static final int TYPE_MEDIA_PAYER = 1;
		
		int index;
		int type;
		String path;
		MediaPlayer player;
		/**
		 * Set false when the player starts and true when it is stopped.
		 */
		boolean isStop = false;
	
		public SoundFile(int index, int type, String path) {
			this.type = type;
			this.path = path;
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		public String getPath() {
			return path;
		}

		public int getType() {
			return type;
		}

		public void setPlayer(MediaPlayer player) {
			this.player = player;
		}

		public MediaPlayer getPlayer() {
			return player;
		}

		public boolean isStop() {
			return isStop;
		}

		public void setStop(boolean isStop) {
			this.isStop = isStop;
		}

	}

	/**
	 * Releases the pool and every MediaPlayer, stopping a player first if it is still playing.
	 */
	public void destroySound(){
		mSoundPool.release();
		for(int i=0;i<soundList.size();i++){
			SoundFile f = soundList.get(i);
			if(f.getType() == SoundFile.TYPE_MEDIA_PAYER){
				if(f.getPlayer().isPlaying()){
					f.getPlayer().stop();
					f.setStop(true);
				}
				f.getPlayer().release();
			}
		}
		destroySound = true;
	}

	public boolean isMusicOff() {
		return isMusicOff;
	}

	public void setMusicOff(boolean isMusicOff) {
		this.isMusicOff = isMusicOff;
	}
}
