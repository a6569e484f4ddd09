/*
 * Size factors relative to a card's edge length, and string prefixes for card animation names.
 */
package com.cydazo.memorybox.screen.game;

public final class CardInfo {

	public static final float CARD_TO_IMAGE_FACTOR = 0.83333f;
	public static final float CARD_TO_OVERLAY_FACTOR = 1.091666f;
	
	public static final String CARD_ANIMATION_LR = "card_lr_";
	public static final String CARD_ANIMATION_BT = "card_bt_";
	public static final String CARD_ANIMATION_BLTR = "card_bltr_";
	
}
