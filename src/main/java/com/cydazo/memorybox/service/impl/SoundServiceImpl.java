/*
 * Plays short sound effects from the app's raw resources through a SoundPool. Registration
 * resolves the audio manager, preloads each sound by name and sets its volume. Play looks up the
 * loaded id and the volume, and only plays when the ringer is in normal mode and the config
 * enables sound. Unregistration unloads every loaded id and releases the pool.
 */
package com.cydazo.memorybox.service.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.CfgService;
import com.cydazo.memorybox.service.LogService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.SoundService;

import java.util.HashMap;

final class SoundServiceImpl
	extends BaseService
	implements SoundService
{
	private AudioManager 						m_hAudioManager;
	/**
	 * The pool plays at most three sounds at once on the music stream.
	 */
	private final SoundPool						m_hSounds = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Maps a sound name to the id that SoundPool.load returned; play and onUnregistered use these
	 * ids.
	 */
	private final HashMap<String, Integer>		m_arrStreamIds = new HashMap<String, Integer>();
	/**
	 * Per-name volume from 0 to 1, applied equally to both channels.
	 */
	private final HashMap<String, Float>		m_arrStreamVolume = new HashMap<String, Float>();
	private final CfgService					m_hCfgService = (CfgService)ServiceLocator.l(Service.TYPE_CFG);
	private final LogService					log = (LogService)ServiceLocator.l(Service.TYPE_LOG);
	
	@Override
	public int getType() { return TYPE_SOUND; }

	@Override
	public void onRegistered() {
		super.onRegistered();
		m_hAudioManager = (AudioManager)((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext().getSystemService(Context.AUDIO_SERVICE);
		load("click");
		load("defeat");
		load(FLIP[0]);
		load(FLIP[1]);
		load(FLIP[2]);
		load("hurry_up");
		load("pair_found");
		load("victory");
		
		m_arrStreamVolume.put("click", 0.24f);
		m_arrStreamVolume.put("defeat", 1f);
		m_arrStreamVolume.put(FLIP[0], 1f);
		m_arrStreamVolume.put(FLIP[1], 0.5f);
		m_arrStreamVolume.put(FLIP[2], 0.6f);
		m_arrStreamVolume.put("hurry_up", 0.3f);
		m_arrStreamVolume.put("pair_found", 0.8f);
		m_arrStreamVolume.put("victory", 0.8f);
	}

	@Override
	public void onUnregistered() {
		super.onUnregistered();
		for (int iStreamId: m_arrStreamIds.values()) {
			if (!m_hSounds.unload(iStreamId)) {
				log.w("Unable to unload stream " + iStreamId);
			}
		}
		m_hSounds.release();
		m_arrStreamIds.clear();
	}

	@Override
	public void play(String sSound) {
		// m_hAudioManager is only set in onRegistered, so play needs registration first. A silent
		// or vibrate ringer mutes every sound whatever the config says.
		if (m_hAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			if (m_hCfgService.isSoundEnabled()) {
				Integer hStreamId = m_arrStreamIds.get(sSound);
				if (hStreamId == null) {
					log.w("No stream found for resource " + sSound);
				} else {
					float fVolume = getVolume(sSound);
					// Priority 0, loop 0 (play once) and rate 1 (normal speed).
					m_hSounds.play(hStreamId, fVolume, fVolume, 0, 0, 1);
				}
			}
		}
	}
	
	private float getVolume(String sSound) {
		final Float fVolume = m_arrStreamVolume.get(sSound);
		// A name without a volume entry, such as one loaded later through load, plays at full
		// volume 1f.
		return (fVolume != null)? fVolume.floatValue(): 1f;
	}

	public void load(String sSound) {
		// A name that is already loaded is skipped, so repeated calls do nothing.
		if (!m_arrStreamIds.containsKey(sSound)) {
			Context hContext = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext();
			int iResourceId = hContext.getResources().getIdentifier(sSound, "raw", hContext.getPackageName());
			// getIdentifier returns 0 when no raw resource has that name, and SoundPool.load
			// returns 0 on failure. Both cases throw instead of storing an unusable id.
			if (iResourceId == 0) {
				throw new RuntimeException(sSound + " not found");
			}
			int iStreamId = m_hSounds.load(hContext, iResourceId, 1);
			if (iStreamId == 0) {
				throw new RuntimeException("Unable to load " + sSound);
			}
			m_arrStreamIds.put(sSound, Integer.valueOf(iStreamId));
		}
	}
}
