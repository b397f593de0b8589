/*
 * getTexts chooses one of three parallel eight-entry arrays from the language in the current
 * GameState, and each text getter reads a fixed index of that array, so all three arrays must keep
 * the same order. Image getters switch to an _en path only for English, and the reward and fail
 * messages are built around the given coin count. Every call reads the language through
 * GameManager, so a game host must be attached first.
 */
package com.mirorix.a.settings;

import com.mirorix.a.platform.GameManager;

/**
 * Localized text for the game UI.
 * Supports Simplified Chinese (default), Traditional Chinese, and English.
 * Language is determined by GameState.language field.
 */
public class GameText {

	/** Suffix for English image resources */
	private static final String EN_SUFFIX = "_en";

	/** Game mode flag */
	public static int gameMode = 0;

	// ==================== Coin key and label ====================
	public static final String coinKey = "coin";
	public static final String coinLabel = "\u91d1\u5e63";

	// ==================== Text arrays selected by GameState.language ====================
	// Index: 0=confirm, 1=hint, 2=cancel, 3=exit, 4=notEnoughCoinTask, 5=noCoin, 6=quit, 7=deleteRecord

	public static final String[] simplifiedChineseTexts = {
		"\u786e\u8ba4",
		"\u63d0\u793a",
		"\u53d6\u6d88",
		"\u9000\u51fa",
		"\u60a8\u5f53\u524d\u91d1\u5e01\u4e0d\u8db3\uff01\u662f\u5426\u505a\u4efb\u52a1\u514d\u8d39\u8865\u5145\uff1f",
		"\u60a8\u5f53\u524d\u91d1\u5e01\u4e0d\u8db3\uff01\u65e0\u6cd5\u4f7f\u7528\u8be5\u9053\u5177\uff01",
		"\u662f\u5426\u9000\u51fa\u6e38\u620f\uff1f",
		"\u662f\u5426\u5220\u9664\u65e7\u7684\u8bb0\u5f55\uff0c\u91cd\u65b0\u5f00\u59cb\u65b0\u6e38\u620f\uff1f"
	};

	/**
	 * Must hold the same entries in the same index order as simplifiedChineseTexts, since the
	 * getters index every array alike.
	 */
	public static final String[] traditionalChineseTexts = {
		"\u78ba\u8a8d",
		"\u63d0\u793a",
		"\u53d6\u6d88",
		"\u9000\u51fa",
		"\u60a8\u7576\u524d\u91d1\u5e63\u4e0d\u8db3\uff01\u662f\u5426\u505a\u4efb\u52d9\u514d\u8cbb\u88dc\u5145\uff1f",
		"\u60a8\u7576\u524d\u91d1\u5e63\u4e0d\u8db3\uff01\u7121\u6cd5\u4f7f\u7528\u8a72\u9053\u5177\uff01",
		"\u662f\u5426\u9000\u51fa\u904a\u6232\uff1f",
		"\u662f\u5426\u522a\u9664\u820a\u7684\u8a18\u9304\uff0c\u91cd\u65b0\u958b\u59cb\u65b0\u904a\u6232\uff1f"
	};

	public static final String[] englishTexts = {
		"Confirm",
		"Hint",
		"Cancel",
		"Exit",
		"Your current coin is not enough!Do you go to do a task to fix it?",
		"Your current coin is not enough!Unable to use the props!",
		"Whether to quit the game?",
		"Do you want to delete the old records,\n to start a new game?"
	};

	/**
	 * Set the game mode
	 */
	public static void setGameMode(int mode) {
		gameMode = mode;
	}

	/**
	 * Get the text array for the current language
	 */
	public static String[] getTexts() {
		// Language 1 picks traditionalChineseTexts and 2 picks englishTexts; 0 and any other
		// value, such as 3 or -1, fall back to simplifiedChineseTexts.
		switch (GameManager.getGameData().language) {
			case 1:
				return traditionalChineseTexts;
			case 2:
				return englishTexts;
			default:
				return simplifiedChineseTexts;
		}
	}

	// ==================== Public API for language-specific strings ====================

	public static String getNoCoinMessage() {
		return getTexts()[5];
	}

	public static String getQuitMessage() {
		return getTexts()[6];
	}

	public static String getDeleteConfirmText() {
		return getTexts()[7];
	}

	// ==================== Public API for language detection and image keys ====================

	public static boolean isEnglish() {
		// Only language 2 counts as English, so language 1 gets the image paths without _en.
		return GameManager.getGameData().language == 2;
	}

	public static String getMenuTextImage() {
		// For example, language 2 gives ui/menu/menutxt_en, while 0 or 1 give ui/menu/menutxt.
		return isEnglish() ? "ui/menu/menutxt_en" : "ui/menu/menutxt";
	}

	public static String getHelpImage() {
		return isEnglish() ? "ui/map/help_en" : "ui/map/help";
	}

	public static String getPageTitleImage() {
		return isEnglish() ? "ui/map/ptitle_en" : "ui/map/ptitle";
	}

	public static String getNextImage() {
		return isEnglish() ? "ui/menu/next_en" : "ui/menu/next";
	}

	public static String getReplayImage() {
		return isEnglish() ? "ui/menu/replay_en" : "ui/menu/replay";
	}

	public static String getTitle1Image() {
		return isEnglish() ? "ui/menu/title1_en" : "ui/menu/title1";
	}

	public static String getTitle2Image() {
		return isEnglish() ? "ui/menu/title2_en" : "ui/menu/title2";
	}

	public static String getConfirmText() {
		return getTexts()[0];
	}

	public static String getHintText() {
		return getTexts()[1];
	}

	public static String getCancelText() {
		return getTexts()[2];
	}

	public static String getExitText() {
		return getTexts()[3];
	}

	public static String getNotEnoughCoinTaskText() {
		return getTexts()[4];
	}

	/**
	 * With coins 40 and English selected this returns Congratulations, you get 40 gold!;
	 * AdManager.rewardDailyCoin passes 40.
	 */
	public static String getRewardMessage(int coins) {
		if (isEnglish()) {
			return "Congratulations, you get " + coins + " gold!";
		}
		return "\u606d\u559c\u4f60\u83b7\u5f97" + coins + "\u91d1\u5e01\u5956\u52b1!";
	}

	/**
	 * The English form reads Failed, deduct N gold coin! with N the given count; other languages
	 * get the escaped-string form built the same way.
	 */
	public static String getFailMessage(int coins) {
		if (isEnglish()) {
			return "Failed, deduct " + coins + " gold coin!";
		}
		return "\u95ef\u5173\u5931\u8d25\uff0c\u6263\u9664" + coins + "\u91d1\u5e01\uff01";
	}
}
