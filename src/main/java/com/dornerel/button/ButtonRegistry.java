/*
 * Keeps a registry of button definitions keyed by string id. Each button's type, menu, page,
 * visibility, graphics prefixes, positions and per-key commands live in one ButtonConfig, with a
 * normal value and a pop-mode value for most fields. Ids sit in an insertion-ordered list that
 * decides membership and listing order. The configs sit in a map that settingsFor fills lazily, so
 * any lookup, even for an unregistered id, creates a config entry. addButtonDefinition, or
 * addButton for defaults, must run before the accessors, which otherwise log a warning and act on
 * a fresh, unlisted config. getImageNames derives the ordered graphic names a button needs from
 * its type, prefixes, active-state postfix, visibilities and enter commands.
 */
package com.dornerel.button;

import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.command.AbstractCommand;
import com.dornerel.command.CmdPlayOrResumePl;
import com.dornerel.command.CmdPlayOrSettingResumePl;
import com.dornerel.command.DoNothingCommand;
import com.dornerel.media.DebugLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * No locking is done here: both collections are a plain HashMap and LinkedList. Registration and
 * lookup from several threads is therefore not coordinated by this class.
 */
public class ButtonRegistry implements BlurayVfsConstants, PlayerConstants{
	
	/**
	 * One config per id, created on first access by settingsFor. It can also hold entries for ids
	 * that were never registered, because any lookup miss creates one, so its key set is not the
	 * registry's membership; buttonIds is.
	 */
	private HashMap /*<String, ButtonConfig>*/ settingsById = new HashMap();
	/**
	 * Registered ids in first-registration order, without duplicates, since addButtonDefinition
	 * only appends unseen ids. containsButton, getButtonIdsOfMenu and getButtonIdsOfPage read only
	 * this list.
	 */
	private List /*<String>*/ buttonIds = new LinkedList();

	
	/**
	 * This is the standard method for adding a new button definition to the
	 * buttonContainer. The button gets visibility 1 for normal and pop mode,
	 * the same graphics prefix and position for both modes, the active state
	 * postfix "_s" and do-nothing commands for all keys.
	 */
	public void addButton(String buttonId, String btnType, String menu, String pageName,
						  String graphicsNamePrefix, int xPos, int yPos) {

		// Each key slot gets its own DoNothingCommand instance. For a "GraphicButton" these
		// defaults lead getImageNames into its shared-prefix, "_s", fully visible branch, giving
		// prefix + "_n" and prefix + "_s", plus resume names only if the enter command carries
		// resume values.
		addButtonDefinition(buttonId, btnType, menu, pageName,
							1, 1,
							graphicsNamePrefix, graphicsNamePrefix, "_s", xPos, xPos, yPos, yPos,
							new DoNothingCommand(), new DoNothingCommand(), //BtnCommand -> enter
							new DoNothingCommand(), new DoNothingCommand(), //KeyUpCommand -> up
							new DoNothingCommand(), new DoNothingCommand(), //KeyDownCommand -> down
							new DoNothingCommand(), new DoNothingCommand(), //KeyLeftCommand -> left
							new DoNothingCommand(), new DoNothingCommand());  //KeyRightCommand -> right
	}
	
	
	/**
	 * Method to add a new button definition.
	 */		
	public void addButtonDefinition(String buttonId, String btnType, String menu, String pageName,
							 		int visibility, int popVisibility,
							 		String graphicsNamePrefix, String popGraphicsNamePrefix, String activeStatePostfix,
							 		int xPos, int popXPos, int yPos, int popYPos,
							 		AbstractCommand btnEnterCommand, AbstractCommand popBtnEnterCommand,
							 		AbstractCommand keyUpCommand, AbstractCommand popKeyUpCommand, 
							 		AbstractCommand keyDownCommand, AbstractCommand popKeyDownCommand, 
							 		AbstractCommand keyLeftCommand, AbstractCommand popKeyLeftCommand,
							 		AbstractCommand keyRightCommand, AbstractCommand popKeyRightCommand){
		// The level-0 entries at the start and end bracket each registration in the log, so an
		// exception thrown by one of the setters shows up as a start without a finish.
		DebugLog.getInstance().log(0, new Exception(), "-> addBtnToBtnsDefinitions of btn: " + buttonId + " started");
		// This must run before the first settingsFor call below. settingsFor logs an error when it
		// creates a config for an id not yet in buttonIds, so listing the id first keeps a fresh
		// registration silent. A duplicate id keeps its single list slot and its existing config,
		// and every field below is overwritten, so the last definition wins.
		if(!buttonIds.contains(buttonId))buttonIds.add(buttonId);
		else DebugLog.getInstance().log(1, new Exception(), 
										" >>DOUBLECHECK<< -> Button with that ID: " + ButtonConfig.getButtonId(settingsFor(buttonId)) + " - already defined!!!");

		// settingsFor is called again for every field, but all calls after the first return the
		// same map entry, so these lines all write one ButtonConfig. That entry may already exist
		// if a lookup ran before registration.
		ButtonConfig.setButtonId(settingsFor(buttonId), buttonId);
		ButtonConfig.setType(settingsFor(buttonId), btnType);
		// Priority is not a parameter here: each definition, including a redefinition of an
		// existing id, resets it to -999.
		ButtonConfig.setPriority(settingsFor(buttonId), -999);

		ButtonConfig.setMenu(settingsFor(buttonId), menu);
		ButtonConfig.setPage(settingsFor(buttonId), pageName);
		// getImageNames reads both visibilities. A value of exactly 0 in either mode adds the
		// greyed "_x" graphics, while any other value, including a negative one, does not.
		ButtonConfig.setVisibility(settingsFor(buttonId), visibility);
		ButtonConfig.setPopVisibility(settingsFor(buttonId), popVisibility);
		
		// When both prefixes are equal, getImageNames treats the normal and pop modes as sharing
		// graphics and lists each name once. Different prefixes double the list, with the pop
		// prefix's names after the normal ones.
		ButtonConfig.setGraphicsNamePrefix(settingsFor(buttonId), graphicsNamePrefix);
		ButtonConfig.setPopGraphicsNamePrefix(settingsFor(buttonId), popGraphicsNamePrefix);
		// For a "GraphicButton", any postfix other than exactly "_s" makes getImageNames add one
		// more state name per prefix, built as prefix + postfix. Toggle and checkbox buttons
		// ignore it.
		ButtonConfig.setAStatePostfix(settingsFor(buttonId), activeStatePostfix); 
		
		ButtonConfig.setXPos(settingsFor(buttonId), xPos);
		ButtonConfig.setPopXPos(settingsFor(buttonId), popXPos);
		
		ButtonConfig.setYPos(settingsFor(buttonId), yPos);
		ButtonConfig.setPopYPos(settingsFor(buttonId), popYPos);
		
		//make sure that the proper Enter or Down keys are set:
		//regarding the BtnCommand = down on the gui,
		//the setDownCommands and setPopDownCommand are using the
		//ENTER command to assign these keys
		
		ButtonConfig.setEnterAction(settingsFor(buttonId), btnEnterCommand);
		// Each pop-mode argument goes into the matching Alt slot. The single-command setters
		// further down fill both slots, while setEnterFollowUpCommand, setUpFollowUpCommand and
		// setExitCommand fill only the Alt slot.
		ButtonConfig.setEnterActionAlt(settingsFor(buttonId), popBtnEnterCommand); 
		
		ButtonConfig.setUpAction(settingsFor(buttonId), keyUpCommand);
		ButtonConfig.setUpActionAlt(settingsFor(buttonId), popKeyUpCommand);
		
		ButtonConfig.setDownAction(settingsFor(buttonId), keyDownCommand);
		ButtonConfig.setDownActionAlt(settingsFor(buttonId), popKeyDownCommand);
		
		ButtonConfig.setLeftAction(settingsFor(buttonId), keyLeftCommand);
		ButtonConfig.setLeftActionAlt(settingsFor(buttonId), popKeyLeftCommand);
		
		ButtonConfig.setRightAction(settingsFor(buttonId), keyRightCommand);
		ButtonConfig.setRightActionAlt(settingsFor(buttonId), popKeyRightCommand);
		DebugLog.getInstance().log(0, new Exception(), "-> addBtnToBtnsDefinitions of btn: " + buttonId + " finished");
	}

	/**
	 * Like every accessor below, an unknown id only logs a level-2 warning and then reads from a
	 * config that settingsFor creates on the spot. The call is not rejected, and it leaves that
	 * config in the map without listing the id.
	 */
	public String getButtonType(String buttonId){ 
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		// The type string selects getImageNames' naming scheme. Only "GraphicButton" and
		// "GraphicToggeleButton" are matched there, and every other value gets the checkbox names.
		return ButtonConfig.getType(settingsFor(buttonId));
	}
	
	/**
	 * This answers from the id list only, so an id that merely got a config through a lookup miss
	 * reports false.
	 */
	public boolean containsButton(String buttonId){
		return buttonIds.contains(buttonId);
	}

	
	/**
	 * Returns a new list, in registration order, of the ids whose stored menu equals menuId. A
	 * menu with no buttons gives an empty list rather than null, and callers may change the result
	 * without touching the registry.
	 */
	public List /*<String>*/ getButtonIdsOfMenu(String menuId) {
		List /*<String>*/ buttonsInMenu = new LinkedList();
		for(int i=0; i<buttonIds.size(); i++){
			// equals is called on the stored menu value, not on menuId. Each registered button
			// therefore needs a non-null menu for this scan to finish.
			if(ButtonConfig.getMenu(settingsFor((String)buttonIds.get(i))).equals(menuId)){
				buttonsInMenu.add((String)buttonIds.get(i));
			}
		}
		return buttonsInMenu;
	}
	
	/**
	 * Same scan as getButtonIdsOfMenu, but matched against the stored page name. The result is a
	 * fresh list in registration order, and equals is likewise called on each stored page value.
	 */
	public List /*<String>*/ getButtonIdsOfPage(String pageName) {
		List /*<String>*/ buttonsOnPage = new LinkedList();
		for(int i=0; i<buttonIds.size(); i++){
			if(ButtonConfig.getPage(settingsFor((String)buttonIds.get(i))).equals(pageName)){
				buttonsOnPage.add((String)buttonIds.get(i));
			}
		}
		return buttonsOnPage;
	}
	

	/**
	 * Reads the menu stored by addButtonDefinition, the same value getButtonIdsOfMenu compares
	 * against.
	 */
	public String getMenu(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getMenu(settingsFor(buttonId));
	}

	/**
	 * Reads the same page field that getButtonIdsOfPage matches on, as set at registration.
	 */
	public String getPageIdOf(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPage(settingsFor(buttonId));
	}

	/**
	 * Returns the stored value unchanged. The debug text reads it as 1 visible, 0 greyed and -1
	 * hidden, while getImageNames only distinguishes 0 from everything else.
	 */
	public int getVisibility(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getVisibility(settingsFor(buttonId));
	}
	
	/**
	 * Pop-mode counterpart of getVisibility. A 0 here alone is enough for getImageNames to add
	 * greyed names for every prefix in the list.
	 */
	public int getPopVisibility(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopVisibility(settingsFor(buttonId));
	}
	
	
	/**
	 * For "GraphicButton", names run normal prefix, then pop prefix, then the resume prefixes.
	 * Within each prefix the order is _n, _s, then the custom postfix state, then _x. Toggle and
	 * checkbox types use their own fixed naming and ignore commands and postfix.
	 */
	public String[] getImageNames(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		// Every branch below assigns this, so when the method returns, the array holds between 2
		// and 16 names.
		String[] graphicsNames;
		
		//resume graphics are only added when a resume command carries resume values
		if(ButtonConfig.getType(settingsFor(buttonId)).equals("GraphicButton")){
			// Prefix equality is an exact String.equals. Prefixes that differ only in case
			// therefore count as different and take the own-pop-graphics branch further down.
			if(ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)).equals(ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)))){
			//same graphics for normal and pop mode
				if(ButtonConfig.getAStatePostfix(settingsFor(buttonId)).equals("_s")){
					// Both visibilities non-zero means no greyed graphics. A 0 in either mode adds
					// prefix + "_x", e.g. prefix "menu" with visibilities 1 and 0 gives menu_n,
					// menu_s, menu_x.
					if(ButtonConfig.getVisibility(settingsFor(buttonId)) != 0 && 
					   ButtonConfig.getPopVisibility(settingsFor(buttonId)) != 0 ){
						//just 2 graphics
						if(((ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl)  ||
						   (ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl)) &&
						   getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId))) != null){
							//4 graphics
							String resumeGraphicName = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[0];
							// The resume branch needs getResumeValues of the normal enter command
							// to be non-null, which requires that command itself to be a resume
							// command. A resume command in the pop slot alone therefore leaves the
							// plain list. Element 0 serves as a second prefix, e.g. "play" with
							// resume value "resume" gives play_n, play_s, resume_n, resume_s.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									  ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									  resumeGraphicName + "_n",
									  resumeGraphicName + "_s"};
						}else{
							// Plain case with no resume values on the enter command: prefix "menu"
							// gives exactly {"menu_n", "menu_s"}.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									  				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s"};
						}
					}else{//greyed state needed
						//just 3 graphics
						if(((ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) || 
						   (ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) || 
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl)) &&
						   getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId))) != null){
							//6 graphics
							String resumeGraphicName = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[0];
							// Greyed variant with resume names: three states per prefix, normal
							// prefix first, e.g. play_n, play_s, play_x, resume_n, resume_s,
							// resume_x.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
									   				 	 resumeGraphicName + "_n",
							   					 		 resumeGraphicName + "_s",
							   					 		 resumeGraphicName + "_x"};
						}else{
							// Three names with the greyed "_x" name last, e.g. menu_n, menu_s,
							// menu_x.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
								   				 	 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
								   				 	 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x"};
						}
					}
				}else{//alternativeAState is existing
					if(ButtonConfig.getVisibility(settingsFor(buttonId)) != 0 && 
					   ButtonConfig.getPopVisibility(settingsFor(buttonId)) != 0 ){
						//just 3 graphics
						if(((ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl)  ||
						   (ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl)) &&
						   getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId))) != null){
							//6 graphics
							String resumeGraphicName = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[0];
							// A custom postfix such as "_a" sits right after _s, and the resume
							// prefix gets the same postfix. This gives play_n, play_s, play_a,
							// resume_n, resume_s, resume_a.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
											  ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
											  ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
											  resumeGraphicName + "_n",
											  resumeGraphicName + "_s",
											  resumeGraphicName + ButtonConfig.getAStatePostfix(settingsFor(buttonId))};
						}else{
							// Three names without resume graphics: _n, _s, then prefix + the
							// custom postfix.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									  				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									  				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId))};
						}
					}else{//greyed state needed
						//just 4 graphics
						if(((ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl)  ||
						   (ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl)) &&
						   getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId))) != null){
							//8 graphics
							String resumeGraphicName = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[0];
							// Eight names: for each of the normal and resume prefixes, _n, _s, the
							// custom postfix and _x, in that order.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
									   				 	 resumeGraphicName + "_n",
									   				 	 resumeGraphicName + "_s",
									   				 	 resumeGraphicName + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
									   				 	 resumeGraphicName + "_x"};
						}else{
							// Four names for a greyed button with a custom postfix, e.g. menu_n,
							// menu_s, menu_a, menu_x.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x"};
						}	
					}
				}
			}else{//own pop graphics are defined
				// Own pop prefix. Every list below holds the normal prefix's names first and then
				// the same states for the pop prefix, which doubles the counts of the
				// shared-prefix branch.
				if(ButtonConfig.getAStatePostfix(settingsFor(buttonId)).equals("_s")){
					if(ButtonConfig.getVisibility(settingsFor(buttonId)) != 0 && 
					   ButtonConfig.getPopVisibility(settingsFor(buttonId)) != 0 ){
						//just 4 graphics
						if(((ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl)  ||
						   (ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl)) &&
						   getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId))) != null){
							//8 graphics
							String resumeGraphicName = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[0];
							// On this path the resume values must hold at least two entries, since
							// element 1 names the resume graphics for the pop prefix. A
							// one-element array would throw ArrayIndexOutOfBoundsException here.
							String resumeGraphicNamePip = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[1];
							// Order is normal, pop, normal resume, pop resume, each as _n then _s.
							// E.g. menu/popmenu with resume/popresume gives menu_n, menu_s,
							// popmenu_n, popmenu_s, resume_n, resume_s, popresume_n, popresume_s.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
											  ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
											  ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
											  ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
											  resumeGraphicName + "_n",
											  resumeGraphicName + "_s",
											  resumeGraphicNamePip + "_n",
											  resumeGraphicNamePip + "_s"};
						}else{
							// Four names without resume graphics: the normal pair, then the pop
							// pair.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									  				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									  				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
									  				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s"};
						}
					}else{//greyed state needed
						//just 6 graphics
						if(((ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl)  ||
						   (ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl)) &&
						   getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId))) != null){
							//12 graphics
							String resumeGraphicName = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[0];
							// Element 1 is read here too, so the two-entry requirement on the
							// resume values holds for the greyed case as well.
							String resumeGraphicNamePip = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[1];
							// Twelve names: four prefixes, each with _n, _s and _x, in the order
							// normal, pop, normal resume, pop resume.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
									   				 	 resumeGraphicName + "_n",
						   					 		 	 resumeGraphicName + "_s",
						   					 		 	 resumeGraphicName + "_x",
						   					 		 	 resumeGraphicNamePip + "_n",
						   					 		 	 resumeGraphicNamePip + "_s",
						   					 		 	 resumeGraphicNamePip + "_x"};
						}else{
							// Six names: _n, _s and _x for the normal prefix, then the same three
							// for the pop prefix.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_x"};
						}	
					}
				}else{//alternativeAState is existing
					// Custom postfix with an own pop prefix. Each prefix contributes _n, _s and
					// the postfix name, plus _x when either visibility is 0.
					if(ButtonConfig.getVisibility(settingsFor(buttonId)) != 0 && 
					   ButtonConfig.getPopVisibility(settingsFor(buttonId)) != 0 ){
						//just 6 graphics
						if(((ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl)  ||
						   (ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl)) &&
						   getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId))) != null){
							//12 graphics
							String resumeGraphicName = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[0];
							// Element 1 again names the pop resume prefix, so two resume entries
							// are needed on this path as well.
							String resumeGraphicNamePip = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[1];
							// Twelve names: four prefixes, each with _n, _s and the custom
							// postfix, with the postfix applied to both resume prefixes too.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
											  ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
											  ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
											  ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
											  ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
											  ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
											  resumeGraphicName + "_n",
											  resumeGraphicName + "_s",
											  resumeGraphicName + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
											  resumeGraphicNamePip + "_n",
											  resumeGraphicNamePip + "_s",
											  resumeGraphicNamePip + ButtonConfig.getAStatePostfix(settingsFor(buttonId))};
						}else{
							// Six names: _n, _s and postfix for the normal prefix, then the same
							// for the pop prefix.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									  				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									  				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
									  				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
									  				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									  				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId))};
						}
					}else{//greyed state needed
						//just 8 graphics
						if(((ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl)  ||
						   (ButtonConfig.getBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrResumePl) ||
						   (ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)) instanceof CmdPlayOrSettingResumePl)) &&
						   getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId))) != null){
							//16 graphics
							String resumeGraphicName = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[0];
							String resumeGraphicNamePip = getResumeValues(ButtonConfig.getBtnDownCommand(settingsFor(buttonId)))[1];
							// The largest list, 16 names: four prefixes, each with _n, _s, the
							// custom postfix and _x.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
									   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
									   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
									   				 	 resumeGraphicName + "_n",
									   				 	 resumeGraphicName + "_s",
									   				 	 resumeGraphicName + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
									   				 	 resumeGraphicName + "_x",
						   					 		 	 resumeGraphicNamePip + "_n",
						   					 		 	 resumeGraphicNamePip + "_s",
						   					 		 	 resumeGraphicNamePip + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),	
						   					 		 	 resumeGraphicNamePip + "_x"};	
						}else{
							// Eight names: the normal prefix's _n, _s, postfix and _x, then the
							// same four for the pop prefix.
							graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n", 
						   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
						   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
						   				 	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
						   				 	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
											 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
											 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + ButtonConfig.getAStatePostfix(settingsFor(buttonId)),
											 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_x"};
						}
					}
				}
			}
		}else if(ButtonConfig.getType(settingsFor(buttonId)).equals("GraphicToggeleButton")) {
			// Toggle buttons ignore the active-state postfix and the commands, and build names as
			// prefix + "_off" or "_on" + state. The type string must match this exact spelling, or
			// the button falls through to the checkbox naming below.
			if(ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)).equals(ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)))){
				// The visible order is off_n, off_s, on_s, on_n, so in the "_on" pair the selected
				// name comes first, unlike the "_off" pair. E.g. prefix "sub" gives sub_off_n,
				// sub_off_s, sub_on_s, sub_on_n.
				if(ButtonConfig.getVisibility(settingsFor(buttonId)) != 0 && 
				   ButtonConfig.getPopVisibility(settingsFor(buttonId)) != 0 ){
					//just 4 graphics
					graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_n",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_s",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_s",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_n"};
				}else{//greyed state needed
					//just 6 graphics
					graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_n",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_s",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_x",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_s",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_n",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_x"};
				}
			}else{
				// Different pop prefix: the normal prefix's block first, then the same block for
				// the pop prefix. Eight names when visible.
				if(ButtonConfig.getVisibility(settingsFor(buttonId)) != 0 && 
				   ButtonConfig.getPopVisibility(settingsFor(buttonId)) != 0 ){
					graphicsNames = new String[]{/*Normal Button*/
												 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_n",
												 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_s",
												 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_s",
												 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_n",
												 /*pop Button*/
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_n",
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_s",
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_s",
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_n"};
				}else{//greyed state needed
					// Twelve names, six per prefix, in the order off_n, off_s, off_x, on_s, on_n,
					// on_x, so each group ends with its greyed name.
					graphicsNames = new String[]{/*Normal Button*/
						 						 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_n",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_s",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_x",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_s",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_n",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_x",
						                     	 /*pop Button*/
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_n",
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_s",
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_off" + "_x",
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_s",
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_n",
												 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_on" + "_x"};
				}
			}
		}else{
			// Any type other than the two matched above gets checkbox naming. "checkbox" is
			// appended directly to the prefix with no separator, e.g. prefix "opt" yields opt_n,
			// opt_s, optcheckbox_s, optcheckbox_n.
			if(ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)).equals(ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)))){
			//same graphics for normal and pop mode
				if(ButtonConfig.getVisibility(settingsFor(buttonId)) != 0 && 
				   ButtonConfig.getPopVisibility(settingsFor(buttonId)) != 0 ){
					//just 4 graphics
					graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_s",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_n"};
				}else{
					//greyed state needed
					//just 6
					graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
						                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
						                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
						                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_s",
						                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_n",
						                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_x"};
				}
			}else{//pop graphics are different
				// With a different pop prefix the same four names are repeated for it, giving
				// eight. The greyed case gives twelve, with _x after _s and after checkbox_n for
				// each prefix.
				if(ButtonConfig.getVisibility(settingsFor(buttonId)) != 0 && 
				   ButtonConfig.getPopVisibility(settingsFor(buttonId)) != 0 ){
					//just 8 graphics
					graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_s",
							                     ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_n",
							                     ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
							                     ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
							                     ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_s",
							                     ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_n"};
				}else{
					//greyed state needed
					//just 12 
					graphicsNames = new String[]{ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_s",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_n",
						                     	 ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_x",
						                     	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_n",
						                     	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_s",
						                     	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "_x",
						                     	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_s",
						                     	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_n",
						                     	 ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) + "checkbox" + "_x"};
					
				}
			}
		}

		return graphicsNames;
	}

	/**
	 * Returns the normal-mode prefix that every name getImageNames builds for this button starts
	 * from.
	 */
	public String getGraphicsNamePrefix(String buttonId){ 
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId));
	}
	
	/**
	 * getImageNames compares this with the normal prefix to choose between the shared and the
	 * own-pop-graphics lists.
	 */
	public String getPopGraphicsNamePrefix(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId));
	}
		  
	/**
	 * The argument, whatever its name, replaces the pop graphics prefix. Afterwards getImageNames
	 * compares it with the normal prefix, so a value that differs switches the button to the
	 * doubled own-pop-graphics lists.
	 */
	public void setButtonGroup(String buttonId, String graphicsSuffix) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setPopGraphicsNamePrefix(settingsFor(buttonId), graphicsSuffix); 
	}
	
	/**
	 * Returns the active-state postfix. Only the exact value "_s" avoids the extra state name in
	 * getImageNames.
	 */
	public String getAStatePostfix(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getAStatePostfix(settingsFor(buttonId));
	}
	
	/**
	 * Normal-mode x position as given at registration. addButton passes the same value for both
	 * modes.
	 */
	public int getBtnXPos(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getXPos(settingsFor(buttonId));
	}
	
	/**
	 * Pop-mode x position. It equals the normal one unless addButtonDefinition was given a
	 * different popXPos.
	 */
	public int getPopBtnXPos(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopXPos(settingsFor(buttonId));
	}
	
	/**
	 * Normal-mode y position as given at registration.
	 */
	public int getBtnYPos(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getYPos(settingsFor(buttonId));
	}
	
	/**
	 * Pop-mode y position. It equals the normal one for buttons created through addButton.
	 */
	public int getPopBtnYPos(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopYPos(settingsFor(buttonId));
	}

	//METHODS CONCERNING THE BTN_COMMANDS
	public void setEnterCommand(String buttonId, AbstractCommand command){ 
		// Sets the same command for both the normal and the Alt enter slot, overwriting any
		// earlier setEnterFollowUpCommand value. Call setEnterFollowUpCommand afterwards to give
		// the Alt slot a different command.
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setEnterAction(settingsFor(buttonId), command);
		ButtonConfig.setEnterActionAlt(settingsFor(buttonId), command);
	}
		
	/**
	 * getImageNames checks this command for a resume type. On its own it cannot select the resume
	 * lists, because resume names come only from the normal enter command.
	 */
	public AbstractCommand getPopBtnDownCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId));
	}
	
	/**
	 * Changes only the Alt enter slot and leaves the normal enter command as it was. It must
	 * follow setEnterCommand, which would otherwise overwrite it.
	 */
	public void setEnterFollowUpCommand(String buttonId, AbstractCommand command) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setEnterActionAlt(settingsFor(buttonId), command); 
	}
		
	//METHODS CONCERNING THE BTN_COMMANDS
	public AbstractCommand getBtnDownCommand(String buttonId) {
		// The normal-mode enter command. getImageNames takes resume graphic names only from this
		// command's resume values.
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getBtnDownCommand(settingsFor(buttonId));
	}

	/**
	 * Normal-mode up command, as set by addButtonDefinition or setUpCommand.
	 */
	public AbstractCommand getKeyUpCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getKeyUpCommand(settingsFor(buttonId));
	}

	/**
	 * Pop-mode up command. addButtonDefinition fills the Alt up slot with popKeyUpCommand.
	 */
	public AbstractCommand getPopKeyUpCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopKeyUpCommand(settingsFor(buttonId));
	}

	/**
	 * Both up slots get the same command. Call setUpFollowUpCommand after this to give the Alt
	 * slot a different one.
	 */
	public void setUpCommand(String buttonId, AbstractCommand command){  
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setUpAction(settingsFor(buttonId), command);
		ButtonConfig.setUpActionAlt(settingsFor(buttonId), command);
	}
	
	/**
	 * Writes only the Alt up slot, so a later setUpCommand would replace it.
	 */
	public void setUpFollowUpCommand(String buttonId, AbstractCommand command) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setUpActionAlt(settingsFor(buttonId), command);
	}
	
	/**
	 * Normal-mode down-key command, distinct from the enter command that getBtnDownCommand
	 * returns.
	 */
	public AbstractCommand getKeyDownCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getKeyDownCommand(settingsFor(buttonId));
	}

	/**
	 * Pop-mode down-key command. addButtonDefinition fills the Alt down slot with
	 * popKeyDownCommand.
	 */
	public AbstractCommand getPopKeyDownCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopKeyDownCommand(settingsFor(buttonId));
	}
		
	/**
	 * Both down slots get the same command. A later setExitCommand changes only the Alt one.
	 */
	public void setDownCommand(String buttonId, AbstractCommand command) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setDownAction(settingsFor(buttonId), command);
		ButtonConfig.setDownActionAlt(settingsFor(buttonId), command);
	}
	
	/**
	 * Writes only the Alt down slot, the one addButtonDefinition fills with popKeyDownCommand. A
	 * later setDownCommand would overwrite it.
	 */
	public void setExitCommand(String buttonId, AbstractCommand command) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setDownActionAlt(settingsFor(buttonId), command);
	}

	/**
	 * Normal-mode left command as stored by addButtonDefinition or setLeftCommand.
	 */
	public AbstractCommand getKeyLeftCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getKeyLeftCommand(settingsFor(buttonId));
	}

	/**
	 * Pop-mode left command, stored in the Alt left slot.
	 */
	public AbstractCommand getPopKeyLeftCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopKeyLeftCommand(settingsFor(buttonId));
	}
		
	/**
	 * Left has no Alt-only setter here, so this setter always gives both slots the same command.
	 * Only addButtonDefinition can set them differently.
	 */
	public void setLeftCommand(String buttonId, AbstractCommand command) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setLeftAction(settingsFor(buttonId), command);
		ButtonConfig.setLeftActionAlt(settingsFor(buttonId), command);
	}

	/**
	 * Normal-mode right command as stored by addButtonDefinition or setRightCommand.
	 */
	public AbstractCommand getKeyRightCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getKeyRightCommand(settingsFor(buttonId));
	}

	/**
	 * Pop-mode right command, stored in the Alt right slot.
	 */
	public AbstractCommand getPopKeyRightCommand(String buttonId) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		return ButtonConfig.getPopKeyRightCommand(settingsFor(buttonId));
	}
	
	/**
	 * Like setLeftCommand, this writes the same command into both right slots.
	 */
	public void setRightCommand(String buttonId, AbstractCommand command) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setRightAction(settingsFor(buttonId), command);
		ButtonConfig.setRightActionAlt(settingsFor(buttonId), command);
	}

	/**
	 * Any value other than exactly "_s" makes getImageNames add prefix + this value as an extra
	 * state name for a "GraphicButton". The same value is applied to the resume prefixes too.
	 */
	public void setActiveSuffix(String buttonId, String graphicsSuffix) {
		if(!buttonIds.contains(buttonId))
		DebugLog.getInstance().log(2, new Exception(), 
									" >>WARNING<<  >>DOUBLECHECK<< -> You are trying to access the ButtonDefinition of Button: " + buttonId + " - But that Button has not been Defined (yet)!!!");
		ButtonConfig.setAStatePostfix(settingsFor(buttonId), graphicsSuffix);		
	}

	/*----------help methods for getting the btnSetting data-----------*/
	private ButtonConfig settingsFor(String buttonId) {
		// Lookup-or-create: a miss constructs a ButtonConfig bound to this registry and the id, so
		// every caller gets a config instead of null.
		ButtonConfig result = (ButtonConfig)settingsById.get(buttonId);
		if(result == null) {
			result = new ButtonConfig(this, buttonId, null);
			// The new config is stored before returning. All later calls for the same id,
			// including a later addButtonDefinition, therefore write and read this same object.
			settingsById.put(buttonId, result);
			// The error is logged only when a config is created and only for ids missing from
			// buttonIds. A miss never adds the id to buttonIds, so containsButton stays false for
			// it.
			if(!buttonIds.contains(buttonId))
				DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested BtnSetting with that ID: " 
						+ buttonId + " - has not been defined, or not been defined yet!!!");
		}
		return result;
	}
	
	//the resume values of a resume command of either kind, null for any other command
	private String[] getResumeValues(AbstractCommand command) {
		// instanceof is false for null, so a null command also yields null. A resume command that
		// returns null itself is treated by getImageNames the same as having no resume command.
		if(command instanceof CmdPlayOrResumePl) return ((CmdPlayOrResumePl)command).getResumeValues();
		if(command instanceof CmdPlayOrSettingResumePl) return ((CmdPlayOrSettingResumePl)command).getResumeValues();
		return null;
	}
	/*----------debugging tools-----------*/
	public String toDebugString(String buttonId) {
		
		// This does not check containsButton, so an unknown id goes through settingsFor, logs its
		// error and leaves a new config in the map. toString() is called on each of the ten
		// commands, so all of them must be non-null; addButton fills them with DoNothingCommand
		// instances. btnNrWithinMenu is read here but set nowhere in this class.
		return " \n               ######################################################################################  \n               ############### ButtonId: " + ButtonConfig.getButtonId(settingsFor(buttonId)) + " ############### " +
			   " \n               -> BtnType: " + ButtonConfig.getType(settingsFor(buttonId)) +	    
		
			   " \n               -> btnNrWithinMenu: " + ButtonConfig.getNrWithinMenu(settingsFor(buttonId)) + 
			   " \n               -> btnOfMenu: " + ButtonConfig.getMenu(settingsFor(buttonId)) +
			   " \n               -> btnOfPage: " + ButtonConfig.getPage(settingsFor(buttonId)) +
			   " \n               -> visibility: " + ButtonConfig.getVisibility(settingsFor(buttonId)) + 
			   " \n                  >> 1 = Visible, 0 = greyedIfSettingNotAvaliable, -1 = hidden" +
			   " \n               -> graphicsNamePrefix: " + ButtonConfig.getGraphicsNamePrefix(settingsFor(buttonId)) +
			   " \n               -> btnXPos: " + ButtonConfig.getXPos(settingsFor(buttonId)) +
			   " \n               -> btnYPos: " + ButtonConfig.getYPos(settingsFor(buttonId)) +
			   " \n               -> popVisibility: " + ButtonConfig.getPopVisibility(settingsFor(buttonId)) + 
			   " \n                  >> 1 = Visible, 0 = greyedIfSettingNotAvaliable, -1 = hidden" +
			   " \n               -> popGraphicsNamePrefix: " + ButtonConfig.getPopGraphicsNamePrefix(settingsFor(buttonId)) +
			   " \n               -> popBtnXPos: " + ButtonConfig.getPopXPos(settingsFor(buttonId)) +
			   " \n               -> popBtnYPos: " + ButtonConfig.getPopYPos(settingsFor(buttonId)) +
			   " \n               -> aStatePostfix: " + ButtonConfig.getAStatePostfix(settingsFor(buttonId)) +
			   //commands
			   " \n " + 
			   " \n      ->  COMMANDS:" +
			   " \n->  btnDownCom: " + ButtonConfig.getBtnDownCommand(settingsFor(buttonId)).toString() +
			   " \n->  popBtnDownCom: " + ButtonConfig.getPopBtnDownCommand(settingsFor(buttonId)).toString() +
			   " \n->  keyUpCom: " + ButtonConfig.getKeyUpCommand(settingsFor(buttonId)).toString() +
			   " \n->  popKeyUpCom: " + ButtonConfig.getPopKeyUpCommand(settingsFor(buttonId)).toString() +
			   " \n->  keyDownCom: " + ButtonConfig.getKeyDownCommand(settingsFor(buttonId)).toString() +
			   " \n->  popKeyDownCom: " + ButtonConfig.getPopKeyDownCommand(settingsFor(buttonId)).toString() +
			   " \n->  keyLeftCom: " + ButtonConfig.getKeyLeftCommand(settingsFor(buttonId)).toString() +
			   " \n->  popKeyLeftCom: " + ButtonConfig.getPopKeyLeftCommand(settingsFor(buttonId)).toString() +
			   " \n->  keyRightCom: " + ButtonConfig.getKeyRightCommand(settingsFor(buttonId)).toString() +
			   " \n->  popKeyRightCom: " + ButtonConfig.getPopKeyRightCommand(settingsFor(buttonId)).toString() +			   
			   " \n ^^ END BtnDefinition of: " + ButtonConfig.getButtonId(settingsFor(buttonId)) + " ##################################################################################### ";
		
	}

	

}
