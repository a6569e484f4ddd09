/*
 * Issues names from one counter shared by both overloads, starting over after each registration;
 * e.g. generate("box") gives "box1", then generate() gives "2".
 */
package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.service.NameService;

final class NameServiceImpl extends BaseService implements NameService {
	private int m_iCounter = 0;

	@Override
	public int getType() {
		return TYPE_NAME;
	}

	@Override
	public void onRegistered() {
		m_iCounter = 0;
	}

	@Override
	public void onUnregistered() {}

	@Override
	public String generate() {
		return String.valueOf(++m_iCounter);
	}

	@Override
	public String generate(String sPrefix) {
		return sPrefix + String.valueOf(++m_iCounter);
	}

}
