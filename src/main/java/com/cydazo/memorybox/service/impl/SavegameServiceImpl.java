/*
 * Keeps the latest Savegame in memory through save and clear and touches storage only on onPause,
 * writing it to a private file, or deleting the file when none is held. load reads that file back,
 * not the in-memory object, so a save not yet followed by a pause is not visible to it. onCrash
 * deletes the file.
 */
package com.cydazo.memorybox.service.impl;

import android.content.Context;

import com.cydazo.memorybox.helper.Global;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.LogService;
import com.cydazo.memorybox.service.SavegameService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.savegame.Savegame;

public class SavegameServiceImpl extends BaseService implements SavegameService {
	private final LogService log = (LogService)ServiceLocator.getInstance().locate(Service.TYPE_LOG);

	private static final String FILENAME = "SAVEGAME";
	private Savegame m_hCurrentSavegame;

	@Override
	public int getType() {
		return TYPE_SAVEGAME;
	}

	@Override
	public void onRegistered() {}

	@Override
	public void onUnregistered() {}

	@Override
	public void onPause() {
		final Context hContext = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext();

		// No savegame?
		if(m_hCurrentSavegame == null) {
			// Delete possible outdated savegame
			hContext.deleteFile(FILENAME);
		}
		else {
			Global.writeObject(hContext, FILENAME, m_hCurrentSavegame);
		}

		// Logged after either branch, so "Savegame saved: null" means the file was deleted.
		log.v("Savegame saved: " + m_hCurrentSavegame);
	}

	@Override
	public Savegame load() {
		// The result is cast to Savegame, so the file must hold an object of that type.
		return (Savegame)Global.readObject(((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext(), FILENAME);
	}

	@Override
	public void clear() {
		m_hCurrentSavegame = null;
	}

	@Override
	public void save(final Savegame hSavegame) {
		m_hCurrentSavegame = hSavegame;
	}

	@Override
	public void onCrash() {
		// Delete possible old savegame
		final Context hContext = ((AndroidService)ServiceLocator.l(Service.TYPE_ANDROID)).getContext();

		// Skips the delete when no context is available.
		if(hContext != null) {
			hContext.deleteFile(FILENAME);
		}
    }

}
