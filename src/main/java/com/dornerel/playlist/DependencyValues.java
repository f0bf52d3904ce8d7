package com.dornerel.playlist;

import com.dornerel.bluray.ContentTypeConstants;
import com.dornerel.bluray.StdContentType;
import com.dornerel.command.AbstractCommand;
import com.dornerel.command.DoNothingCommand;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The entry of one playlist in the PlaylistManager.
 */
class DependencyValues implements Serializable {
	/**
	 * Every field starts at a placeholder set in the constructor. Only name and index take caller
	 * values there.
	 */
	private String name;
	private int index;
	private String settingId;
	private int chapterAmount;
	/**
	 * This field is package-visible, unlike the others, so classes in this package read and write
	 * it directly.
	 */
	StdContentType contentType;
	private boolean enabled;
	private String popupMainMenuId;
	private String alwaysOnMainMenuId;
	private String menuButton;
	private AbstractCommand preCommand;
	private AbstractCommand mediaPresentedCommand;
	private AbstractCommand startCommand;
	private AbstractCommand selectionCompleteCommand;
	private AbstractCommand mediaTimePositionChangedCommand;
	private AbstractCommand popUpPressedCommand;
	private AbstractCommand rateChangeCommand;
	private List markReachedIds;
	private HashMap markReachedCommands;
	private List markSecondReachedIds;
	private HashMap markSecondReachedCommands;
	private AbstractCommand stopByRequestCommand;
	private AbstractCommand endOfMediaCommand;
	/**
	 * Back-reference to the manager passed at construction. It is fixed for the entry's lifetime.
	 */
	final PlaylistManager owner;


	/**
	 * A method to set a name.
	 * @param name to set
	 */
	void setName(String name) {

		this.name = name;
	}

	/**
	 * A method to get a name.
	 * @return the name
	 */
	String getName() {

		return this.name;
	}

	/**
	 * A method to set an index.
	 * @param index to set
	 */
	void setIndex(int index) {

		this.index = index;
	}

	/**
	 * A method to get an index.
	 * @return the index
	 */
	int getIndex() {

		return this.index;
	}

	/**
	 * A method to set the setting id.
	 * @param settingId to set
	 */
	void setSettingId(String settingId) {

		this.settingId = settingId;
	}

	/**
	 * A method to get the setting id.
	 * @return the setting id
	 */
	String getSettingId() {

		return this.settingId;
	}

	/**
	 * A method to set the chapter amount.
	 * @param chapterAmount to set
	 */
	void setChapterAmount(int chapterAmount) {

		this.chapterAmount = chapterAmount;
	}

	/**
	 * A method to get the chapter amount.
	 * @return the chapter amount
	 */
	int getChapterAmount() {

		return this.chapterAmount;
	}

	/**
	 * A method to set an enabled state.
	 * @param enabled to set
	 */
	void setEnabled(boolean enabled) {

		this.enabled = enabled;
	}

	/**
	 * A method to get an enabled state.
	 * @return the enabled state
	 */
	boolean isEnabled() {

		return this.enabled;
	}

	/**
	 * A method to set the popup main menu id.
	 * @param popupMainMenuId to set
	 */
	void setPopupMainMenuId(String popupMainMenuId) {

		this.popupMainMenuId = popupMainMenuId;
	}

	/**
	 * A method to get the popup main menu id.
	 * @return the popup main menu id
	 */
	String getPopupMainMenuId() {

		return this.popupMainMenuId;
	}

	/**
	 * A method to set the always-on main menu id.
	 * @param alwaysOnMainMenuId to set
	 */
	void setAlwaysOnMainMenuId(String alwaysOnMainMenuId) {

		this.alwaysOnMainMenuId = alwaysOnMainMenuId;
	}

	/**
	 * A method to get the always-on main menu id.
	 * @return the always-on main menu id
	 */
	String getAlwaysOnMainMenuId() {

		return this.alwaysOnMainMenuId;
	}

	/**
	 * A method to set the menu button.
	 * @param menuButton to set
	 */
	void setMenuButton(String menuButton) {

		this.menuButton = menuButton;
	}

	/**
	 * A method to get the menu button.
	 * @return the menu button
	 */
	String getMenuButton() {

		return this.menuButton;
	}

	/**
	 * A method to set the pre-command.
	 * @param preCommand to set
	 */
	void setPreCommand(AbstractCommand preCommand) {

		this.preCommand = preCommand;
	}

	/**
	 * A method to get the pre-command.
	 * @return the pre-command
	 */
	AbstractCommand getPreCommand() {

		return this.preCommand;
	}

	/**
	 * A method to set the media presented command.
	 * @param mediaPresentedCommand to set
	 */
	void setMediaPresentedCommand(AbstractCommand mediaPresentedCommand) {

		this.mediaPresentedCommand = mediaPresentedCommand;
	}

	/**
	 * A method to get the media presented command.
	 * @return the media presented command.
	 */
	AbstractCommand getMediaPresentedCommand() {

		return this.mediaPresentedCommand;
	}

	/**
	 * A method to set the start command.
	 * @param startCommand to set
	 */
	void setStartCommand(AbstractCommand startCommand) {

		this.startCommand = startCommand;
	}

	/**
	 * A method to get the start command.
	 * @return the start command
	 */
	AbstractCommand getStartCommand() {

		return this.startCommand;
	}

	/**
	 * A method to set the selection complete command.
	 * @param selectionCompleteCommand to set
	 */
	void setSelectionCompleteCommand(AbstractCommand selectionCompleteCommand) {

		this.selectionCompleteCommand = selectionCompleteCommand;
	}

	/**
	 * A method to get the selection complete command.
	 * @return the selection complete command
	 */
	AbstractCommand getSelectionCompleteCommand() {

		return this.selectionCompleteCommand;
	}

	/**
	 * A method to set the media time position changed command.
	 * @param mediaTimePositionChangedCommand to set
	 */
	void setMediaTimePositionChangedCommand(AbstractCommand mediaTimePositionChangedCommand) {

		this.mediaTimePositionChangedCommand = mediaTimePositionChangedCommand;
	}

	/**
	 * A method to get the media time position changed command.
	 * @return the media time position changed command
	 */
	AbstractCommand getMediaTimePositionChangedCommand() {

		return this.mediaTimePositionChangedCommand;
	}

	/**
	 * A method to set the popup pressed command.
	 * @param popUpPressedCommand to set
	 */
	void setPopUpPressedCommand(AbstractCommand popUpPressedCommand) {

		this.popUpPressedCommand = popUpPressedCommand;
	}

	/**
	 * A method to get the popup pressed command.
	 * @return the popup pressed command
	 */
	AbstractCommand getPopUpPressedCommand() {

		return this.popUpPressedCommand;
	}

	/**
	 * A method to set the rate change command.
	 * @param rateChangeCommand to set
	 */
	void setRateChangeCommand(AbstractCommand rateChangeCommand) {

		this.rateChangeCommand = rateChangeCommand;
	}

	/**
	 * A method to get the rate change command.
	 * @return the rate change command
	 */
	AbstractCommand getRateChangeCommand() {

		return this.rateChangeCommand;
	}

	/**
	 * A method to set the mark reached ids.
	 * @param markReachedIds to set
	 */
	void setMarkReachedIds(List markReachedIds) {

		// Stores the caller's list itself, so later changes made by either side are seen by both.
		this.markReachedIds = markReachedIds;
	}

	/**
	 * A method to get the mark reached ids.
	 * @return the mark reached ids
	 */
	List getMarkReachedIds() {

		return this.markReachedIds;
	}

	/**
	 * A method to set the mark reached commands.
	 * @param markReachedCommands to set
	 */
	void setMarkReachedCommands(HashMap markReachedCommands) {

		// Stores the caller's map itself, not a copy.
		this.markReachedCommands = markReachedCommands;
	}

	/**
	 * A method to get the mark reached commands.
	 * @return the mark reached commands
	 */
	HashMap getMarkReachedCommands() {

		return this.markReachedCommands;
	}

	/**
	 * A method to set the second mark reached ids.
	 * @param markSecondReachedIds to set
	 */
	void setMarkSecondReachedIds(List markSecondReachedIds) {

		this.markSecondReachedIds = markSecondReachedIds;
	}

	/**
	 * A method to get the second mark reached ids.
	 * @return the second mark reached ids
	 */
	List getMarkSecondReachedIds() {

		return this.markSecondReachedIds;
	}

	/**
	 * A method to set the second mark reached commands.
	 * @param markSecondReachedCommands to set
	 */
	void setMarkSecondReachedCommands(HashMap markSecondReachedCommands) {

		this.markSecondReachedCommands = markSecondReachedCommands;
	}

	/**
	 * A method to get the second mark reached commands.
	 * @return the second mark reached commands
	 */
	HashMap getMarkSecondReachedCommands() {

		return this.markSecondReachedCommands;
	}

	/**
	 * A method to set the stop-by-request command.
	 * @param stopByRequestCommand to set
	 */
	void setStopByRequestCommand(AbstractCommand stopByRequestCommand) {

		this.stopByRequestCommand = stopByRequestCommand;
	}

	/**
	 * A method to get the stop-by-request command.
	 * @return the stop-by-request command
	 */
	AbstractCommand getStopByRequestCommand() {

		return this.stopByRequestCommand;
	}

	/**
	 * A method to set the end-of-media command.
	 * @param endOfMediaCommand to set
	 */
	void setEndOfMediaCommand(AbstractCommand endOfMediaCommand) {

		this.endOfMediaCommand = endOfMediaCommand;
	}

	/**
	 * A method to get the end-of-media command.
	 * @return the end-of-media command.
	 */
	AbstractCommand getEndOfMediaCommand() {

		return this.endOfMediaCommand;
	}

	private DependencyValues(final PlaylistManager p, String setName, int setIndex) {

			owner = p;
			name = "UNDEFINED_String";
			index = -999;
			// Copies the placeholder before name is overwritten below. settingId therefore stays
			// "UNDEFINED_String" until setSettingId is called, whatever name is passed.
			settingId = name;
			// chapterAmount keeps -999 until setChapterAmount is called.
			chapterAmount = -999;
			// This is the starting content type until the field is changed directly.
			contentType = ContentTypeConstants.preMlspHeader;
			// Entries start disabled until setEnabled(true) is called.
			enabled = false;
			// The menu ids and the menu button share the "UNDEFINED_String" placeholder, the same
			// text as PlaybackConfig.defaultString.
			popupMainMenuId = "UNDEFINED_String";
			alwaysOnMainMenuId = "UNDEFINED_String";
			menuButton = "UNDEFINED_String";
			// Each command slot starts as its own DoNothingCommand. Getters return a usable
			// command until a setter stores something else, null included.
			preCommand = new DoNothingCommand();
			mediaPresentedCommand = new DoNothingCommand();
			startCommand = new DoNothingCommand();
			selectionCompleteCommand = new DoNothingCommand();
			mediaTimePositionChangedCommand = new DoNothingCommand();
			popUpPressedCommand = new DoNothingCommand();
			rateChangeCommand = new DoNothingCommand();
			// The mark lists and maps start empty rather than null, so callers can iterate them at
			// once.
			markReachedIds = new LinkedList();
			markReachedCommands = new HashMap();
			markSecondReachedIds = new LinkedList();
			markSecondReachedCommands = new HashMap();
			stopByRequestCommand = new DoNothingCommand();
			endOfMediaCommand = new DoNothingCommand();

			// Assigned last so they replace the placeholders above. index ends as setIndex, and
			// name ends as setName even when that is null.
			name = setName;
			index = setIndex;
	}

	/**
	 * The last argument only selects this package-visible constructor and is never read.
	 */
	DependencyValues(PlaylistManager p, String setName, int setIndex, DependencyValues ignored) {

		this(p, setName, setIndex);
	}
}
