/*
 * Tracks the level count taken from the addon service and per-level highscores stored in Android
 * SharedPreferences. The scores are kept as a JSON array string, with the best score as a separate
 * int. onRegistered loads both. setHighscore updates the array in memory and commits both values
 * synchronously. A level counts as locked while its slot in the array is null, so storing any
 * score, even 0, unlocks it. Current level and level images pass straight through to the config
 * and texture services.
 */
package com.cydazo.memorybox.service.impl;

import android.app.Activity;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Texture;
import com.cydazo.memorybox.service.AddonService;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.CfgService;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.TextureService;

import org.json.JSONArray;
import org.json.JSONException;

final class LevelServiceImpl extends BaseService implements LevelService {
	private static final String PREF_NAME = "HIGHSCORE_MEMORYBOX";
	private static final String PREF_KEY_HIGHSCORE_VALUES = "PREF_KEY_HIGHSCORE_VALUES";
	private static final String PREF_KEY_BEST_HIGHSCORE_VALUE = "PREF_KEY_BEST_HIGHSCORE_VALUE";
	/**
	 * A null default means no stored table; onRegistered then starts from an empty array.
	 */
	private static final String DEFAULT_HIGHSCORE_VALUES = null;
	private static final int DEFAULT_BEST_HIGHSCORE_VALUE = 0;
	private final CfgService m_hCfgService = (CfgService)ServiceLocator.l(Service.TYPE_CFG);
	private final TextureService m_hTextureService = (TextureService)ServiceLocator.l(Service.TYPE_TEXTURE);

	private int m_iLevelCount = 0;
	/**
	 * Indexed by level; a null or missing entry means the level has no score.
	 */
	private JSONArray m_arrHighscore;
	private int m_iBestHighscoreValue;

	@Override
	public int getType() {
		return TYPE_LEVEL;
	}

	@Override
	public void onRegistered() {
		// Retrieve levels from addon system
		final AddonService hAddonService = (AddonService)ServiceLocator.l(Service.TYPE_ADDON);
		m_iLevelCount = hAddonService.getLevelCount();

		// Retrieve access shared preference pool
		final SharedPreferences hPref = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext().getSharedPreferences(
				PREF_NAME, Activity.MODE_PRIVATE);

		// Retrieve highest score
		m_iBestHighscoreValue = hPref.getInt(PREF_KEY_BEST_HIGHSCORE_VALUE, DEFAULT_BEST_HIGHSCORE_VALUE);

		// Existing highscore table?
		final String sHighscore = hPref.getString(PREF_KEY_HIGHSCORE_VALUES, DEFAULT_HIGHSCORE_VALUES);

		try {
			// Initialize highscore table
			if(sHighscore == null) {
				m_arrHighscore = new JSONArray();
			}
			else {
				m_arrHighscore = new JSONArray(sHighscore);
			}
		}
		catch(JSONException e) {
			// A stored string that does not parse as a JSON array makes registration fail.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUnregistered() {}

	@Override
	public void setCurrentLevel(int iIndex) {
		m_hCfgService.setCurrentLevel(iIndex);
	}

	@Override
	public int getCurrentLevel() {
		return m_hCfgService.getCurrentLevel();
	}

	@Override
	public void loadLevelImage(int iIndex) {
		m_hTextureService.loadLevelImage(iIndex);
	}

	@Override
	public Texture getLevelImage(int iIndex) {
		return m_hTextureService.getLevelImage(iIndex);
	}

	@Override
	public int getLevelCount() {
		return m_iLevelCount;
	}

	@Override
	public int getHighscore(int iIndex) {
		try {
			// org.json isNull is also true past the end of the array, so unplayed levels report 0
			// rather than throwing.
			return m_arrHighscore.isNull(iIndex) ? 0 : m_arrHighscore.getInt(iIndex);
		}
		catch(JSONException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean hasHighscore(int iIndex) {
		return !m_arrHighscore.isNull(iIndex);
	}

	@Override
	public void setHighscore(int iIndex, int iValue) {
		try {
			// org.json pads with nulls when the index is past the end: put(3, 50) on an empty
			// array gives [null,null,null,50], leaving levels 0 to 2 locked.
			m_arrHighscore.put(iIndex, iValue);
		}
		catch(JSONException e) {
			throw new RuntimeException(e);
		}

		// Retrieve access shared preference pool
		final SharedPreferences hPref = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext().getSharedPreferences(
				PREF_NAME, Activity.MODE_PRIVATE);

		// A new editor for the given preferences
		final SharedPreferences.Editor hEditor = hPref.edit();

		// Update highscore data
		hEditor.putString(PREF_KEY_HIGHSCORE_VALUES, m_arrHighscore.toString());

		// Update best highscore record
		if(iValue > m_iBestHighscoreValue) {
			// The best score only rises; e.g. best 120 and a new 90 leave both the field and the
			// stored value untouched.
			m_iBestHighscoreValue = iValue;
			hEditor.putInt(PREF_KEY_BEST_HIGHSCORE_VALUE, m_iBestHighscoreValue);
		}

		// Commit synchronously; a failed commit is fatal
		final boolean bCommitSuccess = hEditor.commit();
		if(!bCommitSuccess) {
			throw new RuntimeException("Unable to save highscore data");
		}
	}

	@Override
	public boolean isLocked(int iIndex) {
		// Same test as hasHighscore, inverted.
		return m_arrHighscore.isNull(iIndex);
	}

	@Override
	public int getBestHighscore() {
		return m_iBestHighscoreValue;
	}

}
