package com.cydazo.memorybox.helper;

/**
 * Provide some helper method for custom game related methods
 */
public final class GameHelper {
	/**
	 * Get the number of cards is in widths according to the given level index
	 * @param iLevelIndex index of the level
	 * @return The number of cards
	 */
	public static int getCardCountX(int iLevelIndex){
		return getCardCountXFromPair(getPairCount(iLevelIndex));
	}
	
	/**
	 * Get the number of cards is in heights according to the given level index
	 * @param iLevelIndex index of the level
	 * @return The number of cards
	 */
	public static int getCardCountY(int iLevelIndex){
		return getCardCountYFromPair(getPairCount(iLevelIndex));
	}
	
	/**
	 * Get the size of the card according to the level index
	 * @param iLevelIndex index of the level
	 * @return size of the card in the level
	 */
	public static int getCardSize(int iLevelIndex){
		return getCardSizeFromPair(getPairCount(iLevelIndex));
	}
	
	/**
	 * Get the max time for a level according to the index
	 * @param iLevelIndex index of the level
	 * @return Time for a level
	 */
	public static int getMaxTime(int iLevelIndex){
		// Level 0 gets 100 and each level adds 10: level 5 gets 150.
		return (iLevelIndex * 10) + 100;
	}
	
	/**
	 * Get the number of pairs available according to the level index
	 * @param iLevelIndex index of the level
	 * @return integer of how many pairs can be added
	 */
	public static int getPairCount(int iLevelIndex){
		// Two levels share each pair count: levels 0 and 1 give 2 pairs; level 38 reaches the cap
		// of 21.
		int iReturn =  (iLevelIndex / 2)+2;
		if (iReturn > 21)
			return 21;
		else 
			return iReturn;
	}
	
	/**
	 * Get the size of the card according to the number of pair
	 * @param iPairCount number of pair selected
	 * @return size of the card
	 */
	private static int getCardSizeFromPair(int iPairCount){
		// Up to 10 pairs: 4 x 5 grid of 120; 11 to 18: 6 x 6 of 80; 19 to 21: 6 x 7 of 80. Each
		// grid has exactly 2 x pairs cells at its top count, e.g. 21 pairs fill 42 cells.
		if(iPairCount <= 10){
			return 120;
		}else if(iPairCount <= 18){
			return 80;
		}else 
			return 80;
	}
	
	/**
	 * Get the number of card in widths according to the number of pair given
	 * @param iPairCount number of pair selected
	 * @return number of card in widths
	 */
	private static int getCardCountXFromPair(int iPairCount){
		// Thresholds must stay equal to those in getCardSizeFromPair and getCardCountYFromPair, or
		// grid and card size disagree.
		if(iPairCount <= 10){
			return 4;
		}else if(iPairCount <= 18){
			return 6;
		}else 
			return 6;
	}
	
	/**
	 * Get the number of card in heights according to the number of pair given
	 * @param iPairCount number of pair selected
	 * @return number of card in heights
	 */
	private static int getCardCountYFromPair(int iPairCount){
		if(iPairCount <= 10){
			return 5;
		}else if(iPairCount <= 18){
			return 6;
		}else 
			return 7;
	}
}
