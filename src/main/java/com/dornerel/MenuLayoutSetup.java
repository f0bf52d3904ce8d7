/*
 * Builds the whole disc navigation setup once, at construction, by writing into the static
 * PlaybackConfig registries. It sets global playback flags and a startup chain of playlists, and
 * it can register a language-selection (MLSP) menu. It also registers one top-menu set with its
 * playlists, audio and subtitle settings, views, overlays, pages and buttons. Entries are
 * cross-linked only by string keys, so every key named in a command, submenu list or navigation
 * target has to equal the key its item is registered under. The single registries (list, item,
 * menuSet, menu, overlay, pageRegistry, screen) are filled before initMenus() runs. Everything
 * after that goes into arrays indexed by menuIndex, which is advanced once at the very end.
 */
package com.dornerel;

import com.dornerel.animation.AnimationConstants;
import com.dornerel.animation.behavior.StandardLinearMoveBehavior;
import com.dornerel.app.menu.MenuHolder;
import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.BridgeRule;
import com.dornerel.bluray.BridgeRuleConstants;
import com.dornerel.bluray.ContentTypeConstants;
import com.dornerel.command.CloseAllOpenMenusCommand;
import com.dornerel.command.CloseOpenMenusCommand;
import com.dornerel.command.CmdNavigateToAndHighlightBtnAccordingToPlaylistAndChapter;
import com.dornerel.command.CmdNavigateToAndHighlightButton;
import com.dornerel.command.CmdPlayPlFromChapter;
import com.dornerel.command.CmdPlayPlMlspLoading;
import com.dornerel.command.CmdSetSettingAudio;
import com.dornerel.command.CmdSetSettingSubtitle;
import com.dornerel.command.CmdSetSettingSubtitlingOff;
import com.dornerel.command.CmdStartTopMenuNavigation;
import com.dornerel.command.LoadMlspGraphicsCommand;
import com.dornerel.command.LoadTopMenuCommand;
import com.dornerel.command.LoopPlCommand;
import com.dornerel.command.MlspFillDiscSettingCommand;
import com.dornerel.command.MlspNavigationCommand;
import com.dornerel.command.OpenMenu;
import com.dornerel.command.OpenOrCloseMenuCommand;
import com.dornerel.command.PlayPlCommand;
import com.dornerel.command.PlayPlWithHighlightCommand;
import com.dornerel.command.StartRegularPlaybackCommand;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.DebugLog;
import com.dornerel.bluray.menuconfig.presets.DiscPreset;

import java.awt.Rectangle;

import org.bluray.system.RegisterAccess;

/**
 * The constructor is the only member. It works through inherited fields (menuId, menuOrder,
 * menuName, menuParent, menuChild, menuTitle, menuUrl, menuType, menuIndex), which it reuses as
 * scratch variables. It also relies on the constants of the four implemented interfaces, which is
 * why names such as DIRECTION_BOTTOM_TO_TOP can be used unqualified.
 */
public class MenuLayoutSetup extends MenuHolder implements BlurayVfsConstants, ContentTypeConstants, BridgeRuleConstants, AnimationConstants {
	
	/**
	 * Later sections read values written by earlier ones: mlspMenu, mlspMenuAlt,
	 * noHdrDisplayWarning, loopDiscName and stdTopMenuName are all set before they are used.
	 * Sections therefore cannot be reordered freely. Each block reassigns the scratch fields
	 * before calling a registry, and every setter that follows uses whatever those fields
	 * currently hold.
	 */
	public MenuLayoutSetup() {
		super();
		
		// Setup Debug Log
		DebugLog.getInstance().setEnabled(false); // set state of debug log to either enabled (true) or disabled (false)
		
		// Flags
		PlaybackConfig.debugEnabled = true;
		// DebugLog and debugEnabled are separate switches: the log instance is disabled above
		// while this PlaybackConfig flag stays true.
		PlaybackConfig.debugOnScreen = false;
		PlaybackConfig.logCodePosition = false;
		PlaybackConfig.minLogLevel = 0;
		PlaybackConfig.debugSkipHeader = false;
		PlaybackConfig.topMenuAfterMlsp = false;
		
		// Preset
		PlaybackConfig.defaultSettings = new DiscPreset();
		// The region label and its warning are stored side by side; regionWarning reuses the
		// shared BridgeRule constant rather than building a new rule.
		PlaybackConfig.discRegion = "RegionFree";
		PlaybackConfig.regionWarning = BridgeRuleConstants.regionCodeWarning;
		
		// Start checks
		PlaybackConfig.checkBdLiveUpdate = false;
		// Evaluated once, at construction: true only when general-purpose register 0 reads exactly
		// 2, and false for any other value, including 0. Later changes to that register are not
		// reflected in this field.
		PlaybackConfig.isRegionA
			= RegisterAccess.getInstance().getGPR(0) == 2;
		PlaybackConfig.check3DAtStart = false;
		// output3D copies check3DAtStart, so both start out false. Because the copy is taken here,
		// changing the check flag above also changes the initial output flag, as long as this line
		// stays after it.
		PlaybackConfig.output3D = PlaybackConfig.check3DAtStart;
		// The 3D-player, 3D-display and 2D-output warnings are all switched off, and their rule
		// fields are set to null below. Only the HDR warning further down gets both a true flag
		// and a real BridgeRule.
		PlaybackConfig.warnNo3DPlayer = false;
		
		// 3D player
		PlaybackConfig.no3DPlayerWarning = null;
		PlaybackConfig.warnNo3DDisplay = false;
		
		// 3D display
		PlaybackConfig.no3DDisplayWarning = null;
		PlaybackConfig.warn2DOutput = false;
		
		// 2D output and HDR
		PlaybackConfig.output2DWarning = null;
		PlaybackConfig.checkHdrAtStart = true;
		// outputHdr mirrors checkHdrAtStart (true), using the same copy-after-assign pattern as
		// the 3D pair above.
		PlaybackConfig.outputHdr = PlaybackConfig.checkHdrAtStart;
		// The HDR warning is the one enabled warning. Its rule is built next with id 900, and the
		// Start Menu block then registers it as a playlist under that same name and id.
		PlaybackConfig.warnNoHdrDisplay = true;
		
		// HDR display
		PlaybackConfig.noHdrDisplayWarning
			= new BridgeRule(900, "PlAttachedDisplayNotHdr");
		
		PlaybackConfig.timeoutMillis = 60000;
		// This literal must stay equal to the set name passed to addMenu for the MLSP view further
		// down ("menuSetMlspMenu"). Both are plain strings, so changing one needs the same change
		// in the other.
		PlaybackConfig.mlspMenuName = "menuSetMlspMenu";
		
		// Black Mlsp Menu
		menuId = BridgeRuleConstants.blackMlspMenuLoading.name;
		// menuId and menuOrder take the name and id of the shared blackMlspMenuLoading rule.
		// mlspMenu is rebuilt from that same pair, so its name is exactly the playlist key
		// registered next and later handed to addMenuSet.
		menuOrder = BridgeRuleConstants.blackMlspMenuLoading.bdId;
		PlaybackConfig.mlspMenu = new BridgeRule(menuOrder, menuId);
		// Goes into the single list registry. The indexed lists[menuIndex] are only written after
		// initMenus() further down.
		PlaybackConfig.list.addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.loadingScreenMlspMenuSet
		);
		PlaybackConfig.list.setMenuId(
			menuId,
			"loadingMlspMenu"
		);
		// This black loading playlist gets a load command (LoadMlspGraphicsCommand), while the
		// standard MLSP playlist below gets a start command instead.
		PlaybackConfig.list.setLoadCommand(
			menuId,
			new LoadMlspGraphicsCommand()
		);
		
		// MLSP Menu
		menuId = BridgeRuleConstants.stdMlsp.name;
		menuOrder = BridgeRuleConstants.stdMlsp.bdId;
		// mlspMenuAlt holds the stdMlsp rule. Its name is later bound to the MLSP view through
		// setMenuPlName, which ties that view to this playlist.
		PlaybackConfig.mlspMenuAlt = new BridgeRule(menuOrder, menuId);
		PlaybackConfig.list.addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.mlspMenu
		);
		// The menu id "menuMlspMenu" is the same string as mlspMenuKey, the view key used inside
		// the language-selection block below.
		PlaybackConfig.list.setMenuId(
			menuId,
			"menuMlspMenu"
		);
		PlaybackConfig.list.setStartCommand(
			menuId,
			new MlspNavigationCommand()
		);
		
		// Sets
		String preMlspSetting = "settingPreMlsp";
		// The pre-MLSP setting offers only "UND" for audio, subtitle and angle, plus an empty
		// third list. The FSK intro and the loop playlist both attach it via
		// setSetting(preMlspSetting), which resolves because the alias is the same string as the
		// key.
		String preMlspSettingAlias = preMlspSetting;
		String[] audioLangs = { "UND" };
		String[] subLangs = { "UND" };
		String[] noLangs = new String[0];
		String[] angleLangs  = { "UND" };
		PlaybackConfig.item.addSetting(
			preMlspSettingAlias,
			audioLangs,
			subLangs,
			noLangs,
			angleLangs,
			false
		);
		// The stream arguments 1, 1, false, 1, false are repeated unchanged for settingMF and
		// settingSF further down. Each setStreams call targets the alias registered just before
		// it.
		PlaybackConfig.item.setStreams(
			preMlspSettingAlias,
			1,
			1,
			false,
			1,
			false
		);
		
		// Intro 1
		String fskIntroName = BridgeRuleConstants.splFsk24.name;
		// The intro and loop names are read into locals here so that the loop name is available to
		// the intro's end command, which is set before the loop playlist itself is registered.
		int fskIntroBdId = BridgeRuleConstants.splFsk24.bdId;
		
		// Loop
		String loopDiscName = BridgeRuleConstants.splLo24.name;
		int loopDiscBdId = BridgeRuleConstants.splLo24.bdId;
		
		// Start Menu
		PlaybackConfig.list.addPlaylist(
			PlaybackConfig.noHdrDisplayWarning.name,
			PlaybackConfig.noHdrDisplayWarning.bdId,
			ContentTypeConstants.mainTmProhibited
		);
		// When the HDR warning playlist ends, StartRegularPlaybackCommand runs. The playlist is
		// registered under the warning rule's own name and id (900), so the rule object and the
		// list entry stay in step.
		PlaybackConfig.list.setEndCommand(
			PlaybackConfig.noHdrDisplayWarning.name,
			new StartRegularPlaybackCommand()
		);
		
		// FSK Intro
		PlaybackConfig.mlspMenuId = fskIntroName;
		// mlspMenuId is set to the FSK intro's playlist name, not to one of the MLSP playlist
		// names.
		menuId = fskIntroName;
		menuOrder = fskIntroBdId;
		PlaybackConfig.list.addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.mainTmProhibited
		);
		PlaybackConfig.list.setSetting(
			menuId,
			preMlspSetting
		);
		// Startup chain traced through the end commands: the FSK intro ends by playing
		// loopDiscName, and the loop playlist ends with CmdPlayPlMlspLoading, which is set just
		// below.
		PlaybackConfig.list.setEndCommand(
			menuId,
			new PlayPlCommand(
				loopDiscName
			)
		);
		
		// LO
		menuId = loopDiscName;
		menuOrder = loopDiscBdId;
		PlaybackConfig.list.addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.mainTmProhibited
		);
		PlaybackConfig.list.setSetting(
			menuId,
			preMlspSetting
		);
		PlaybackConfig.list.setEndCommand(
			menuId,
			new CmdPlayPlMlspLoading()
		);
		
		/* Build MLSP elements depending on the available languages */
		// put all languages on array
		PlaybackConfig.menuKeys = new String[] {
			"DEU"
		};
		// The block reads menuKeys[0] and menuKeys[1] to build two button keys, so it needs at
		// least two entries. With the single entry "DEU" set above, the condition is false and
		// none of the MLSP menu set, view, overlays, page or buttons are registered.
		if(PlaybackConfig.menuKeys.length > 1) {
			PlaybackConfig.resetArrays();
			
			String mlspMenuKey = "menuMlspMenu";
			String mlspPageKey = "pageMlspMainMenuP1";
			// Button keys are built by appending the language code. For example, "btnMls_" plus
			// "DEU" gives "btnMls_DEU". The same strings then serve as the navigation targets of
			// the other button.
			String mlspBtn1Key
				= new StringBuffer("btnMls_"
					).append(PlaybackConfig.menuKeys[0]
					).toString();
			String mlspBtn2Key
				= new StringBuffer("btnMls_"
					).append(PlaybackConfig.menuKeys[1]
					).toString();
			
			// The menu set links the set name (mlspMenuName), the view key, and the black loading
			// playlist's name (mlspMenu.name). It also passes a generic loading animation type,
			// 500 and "UND".
			PlaybackConfig.menuSet.addMenuSet(
				PlaybackConfig.mlspMenuName,
				mlspMenuKey,
				PlaybackConfig.mlspMenu.name,
				"LoadingScreenTypeGenericAnimation",
				500,
				"UND"
			);
			
			// Mlsp menu
			
			// View
			menuName = mlspMenuKey;
			// The MLSP view covers the full 1920x1080 frame and has no submenus, as the empty
			// array below shows.
			PlaybackConfig.menu.addMenu(
				menuName,
				"menuSetMlspMenu",
				"MLSP",
				"UND",
				new Rectangle(0,0,1920,1080)
			);
			PlaybackConfig.menu.setSubMenus(
				menuName,
				new String[] {
				
				}
			);
			// Binding the view to mlspMenuAlt.name connects it to the stdMlsp playlist, whose
			// start command is MlspNavigationCommand.
			PlaybackConfig.menu.setMenuPlName(
				menuName,
				PlaybackConfig.mlspMenuAlt.name
			);
			// Opening slides bottom to top and closing slides top to bottom, both with 1000 as the
			// duration argument, so the close mirrors the open.
			PlaybackConfig.menu.setOpenBehavior(
				menuName,
				new StandardLinearMoveBehavior(
					DIRECTION_BOTTOM_TO_TOP,
					1000
				)
			);
			PlaybackConfig.menu.setCloseBehavior(
				menuName,
				new StandardLinearMoveBehavior(
					DIRECTION_TOP_TO_BOTTOM,
					1000
				)
			);
			
			// Overlay
			menuParent = "setup_background";
			menuChild = "setup_background";
			// Each overlay uses the same string as both parent and child id. setup_background sits
			// at (644, 564), while thumbnail_large and setup_overlay share (640, 190).
			PlaybackConfig.overlay.addOverlay(
				menuParent,
				menuName,
				menuChild,
				644,
				564
			);
			
			menuParent = "thumbnail_large";
			menuChild = "thumbnail_large";
			PlaybackConfig.overlay.addOverlay(
				menuParent,
				menuName,
				menuChild,
				640,
				190
			);
			
			menuParent = "setup_overlay";
			menuChild = "setup_overlay";
			PlaybackConfig.overlay.addOverlay(
				menuParent,
				menuName,
				menuChild,
				640,
				190
			);
			
			// Popup
			menuTitle = mlspPageKey;
			// The single full-frame page holds both language buttons; they attach to it through
			// the current menuTitle.
			PlaybackConfig.pageRegistry.addPage(
				menuTitle,
				menuName,
				new Rectangle(0,0,1920,1080)
			);
			
			// Buttons
			menuUrl = mlspBtn1Key;
			menuType = mlspBtn1Key;
			// Enter passes 0 on the first button and 1 on the second, the same index into menuKeys
			// that was used to build each button's key.
			PlaybackConfig.screen.addButton(
				menuUrl,
				"GraphicButton",
				menuName,
				menuTitle,
				menuType,
				881,
				663
			);
			PlaybackConfig.screen.setEnterCommand(
				menuUrl,
				new MlspFillDiscSettingCommand(
					0
				)
			);
			// With only two buttons, both Up and Down jump to the other one, so either key toggles
			// between them.
			PlaybackConfig.screen.setUpCommand(
				menuUrl,
				new CmdNavigateToAndHighlightButton(
					mlspBtn2Key
				)
			);
			PlaybackConfig.screen.setDownCommand(
				menuUrl,
				new CmdNavigateToAndHighlightButton(
					mlspBtn2Key
				)
			);
			
			menuUrl = mlspBtn2Key;
			menuType = mlspBtn2Key;
			PlaybackConfig.screen.addButton(
				menuUrl,
				"GraphicButton",
				menuName,
				menuTitle,
				menuType,
				827,
				723
			);
			PlaybackConfig.screen.setEnterCommand(
				menuUrl,
				new MlspFillDiscSettingCommand(
					1
				)
			);
			PlaybackConfig.screen.setUpCommand(
				menuUrl,
				new CmdNavigateToAndHighlightButton(
					mlspBtn1Key
				)
			);
			PlaybackConfig.screen.setDownCommand(
				menuUrl,
				new CmdNavigateToAndHighlightButton(
					mlspBtn1Key
				)
			);
		}
		
		// Separates the single registries filled above from the per-set arrays used from here on.
		// Every indexed write below uses the current menuIndex and comes after this call.
		initMenus();
		
		// Main Menu 1
		String topMenuSetKey = "menuSetTopMenu";
		// This slot of topMenuNames holds "menuSetTopMenu". The same key is used below in
		// addMenuSet and in the main feature's OpenOrCloseMenuCommand.
		PlaybackConfig.topMenuNames[menuIndex] = topMenuSetKey;
		
		// Black Top Menu on Start after MLSP Menu
		String blackTopMenuName
			= BridgeRuleConstants.blackTopMenuLoading.name;
		int blackTopMenuBdId
			= BridgeRuleConstants.blackTopMenuLoading.bdId;
		menuId = blackTopMenuName;
		menuOrder = blackTopMenuBdId;
		// At this slot, topMenus holds the black loading rule and topMenuAlts (set below) holds
		// the standard top menu. The loading playlist gets LoadTopMenuCommand as its load command.
		PlaybackConfig.topMenus[menuIndex] = new BridgeRule(menuOrder, menuId);
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.loadingScreenTopMenuMenuSet
		);
		PlaybackConfig.lists[menuIndex].setMenuId(
			menuId,
			"loadingTopMenu"
		);
		PlaybackConfig.lists[menuIndex].setLoadCommand(
			menuId,
			new LoadTopMenuCommand()
		);
		
		// Top Menu
		String stdTopMenuName
			= BridgeRuleConstants.stdTopMenu.name;
		int stdTopMenuBdId
			= BridgeRuleConstants.stdTopMenu.bdId;
		menuId = stdTopMenuName;
		menuOrder = stdTopMenuBdId;
		PlaybackConfig.topMenuAlts[menuIndex] = new BridgeRule(menuOrder, menuId);
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.topMenu
		);
		// The menu id "menuTopMenu" is the same string as menuTopMenuKey, the root view key
		// registered further down.
		PlaybackConfig.lists[menuIndex].setMenuId(
			menuId,
			"menuTopMenu"
		);
		// The standard top-menu playlist starts CmdStartTopMenuNavigation. Its end command is
		// LoopPlCommand, given this playlist's own name.
		PlaybackConfig.lists[menuIndex].setStartCommand(
			menuId,
			new CmdStartTopMenuNavigation()
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new LoopPlCommand(stdTopMenuName)
		);
		
		// Menu Management Logic
		String settingMfKey = "settingMF";
		String settingSfKey = "settingSF";
		
		String plMfKey = "plMF";
		String plSf1Key = "plSF1";
		String plSf2Key = "plSF2";
		String plSf3Key = "plSF3";
		String plSf4Key = "plSF4";
		String plSf5Key = "plSF5";
		String plIn1Key = "plIN1";
		String plIn2Key = "plIN2";
		String plIn3Key = "plIN3";
		String plIn4Key = "plIN4";
		String plIn5Key = "plIN5";
		
		// Main menu
		String menuTopMenuKey = "menuTopMenu";
		String menuChMenuKey = "menuChMenu";
		String menuLoMenuKey = "menuLoMenu";
		String menuSfMenuKey = "menuSfMenu";
		String menuInMenuKey = "menuInMenu";
		
		// Page Menu 1
		String pageMainP1Key = "pageMainMenuP1";
		String pageChP1Key = "pageChMenuP1";
		String pageChP2Key = "pageChMenuP2";
		String pageLoP1Key = "pageLoMenuP1";
		String pageSfP1Key = "pageSfMenuP1";
		String pageInP1Key = "pageInMenuP1";
		
		// Button List
		String btnStartMainKey = "btnStartMain";
		String btnChaptersKey = "btnChapters";
		String btnSettingsKey = "btnSettings";
		String btnSpecialsKey = "btnSpecials";
		String btnInterviewsKey = "btnInterviews";
		
		String btnCh1Key = "btnCh1";
		String btnCh2Key = "btnCh2";
		String btnCh3Key = "btnCh3";
		String btnCh4Key = "btnCh4";
		String btnCh5Key = "btnCh5";
		String btnCh6Key = "btnCh6";
		String btnCh7Key = "btnCh7";
		String btnCh8Key = "btnCh8";
		String btnCh9Key = "btnCh9";
		String btnCh10Key = "btnCh10";
		String btnCh11Key = "btnCh11";
		String btnCh12Key = "btnCh12";
		
		String btnAudDeuKey = "btnAudDEU";
		String btnAudOrgKey = "btnAudORG";
		String btnSubDeuKey = "btnSubDEU";
		String btnSubOffKey = "btnSubOFF";
		
		String btnSf1Key = "btnSF1";
		String btnSf2Key = "btnSF2";
		String btnSf3Key = "btnSF3";
		String btnSf4Key = "btnSF4";
		String btnSf5Key = "btnSF5";
		
		String btnIn1Key = "btnIN1";
		String btnIn2Key = "btnIN2";
		String btnIn3Key = "btnIN3";
		String btnIn4Key = "btnIN4";
		String btnIn5Key = "btnIN5";
		
		// Settings
		String settingMfAlias = settingMfKey;
		// settingMF lists two audio entries, both "DEU", and one "DEU" subtitle. The LO menu's
		// audio buttons pass 1 and 2 for it, and its subtitle button passes 1.
		String[] mfAudioLangs = { "DEU", "DEU" };
		String[] mfSubLangs = { "DEU" };
		String[] mfNoLangs = new String[0];
		String[] mfAngleLangs  = { "UND" };
		PlaybackConfig.items[menuIndex].addSetting(
			settingMfAlias,
			mfAudioLangs,
			mfSubLangs,
			mfNoLangs,
			mfAngleLangs,
			false
		);
		PlaybackConfig.items[menuIndex].setStreams(
			settingMfAlias,
			1,
			1,
			false,
			1,
			false
		);
		
		String settingSfAlias = settingSfKey;
		// settingSF has one "DEU" audio entry and no subtitle entries. It is attached to every
		// specials and interview playlist, while the LO menu's buttons name only settingMF.
		String[] sfAudioLangs = { "DEU" };
		String[] sfSubLangs = new String[0];
		String[] sfNoLangs = new String[0];
		String[] sfAngleLangs  = { "UND" };
		PlaybackConfig.items[menuIndex].addSetting(
			settingSfAlias,
			sfAudioLangs,
			sfSubLangs,
			sfNoLangs,
			sfAngleLangs,
			false
		);
		PlaybackConfig.items[menuIndex].setStreams(
			settingSfAlias,
			1,
			1,
			false,
			1,
			false
		);
		
		// This slot of menuSetNames holds the black top-menu loading playlist's name, not the set
		// key topMenuSetKey.
		PlaybackConfig.menuSetNames[menuIndex] = blackTopMenuName;
		
		// Main Feature
		// Main Playlist
		menuId = plMfKey;
		// The main feature is playlist id 1 and the only playlist here typed mainTmAllowed. Its
		// popup menu is the root view key.
		menuOrder = 1;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.mainTmAllowed
		);
		PlaybackConfig.lists[menuIndex].setPopupMenu(
			menuId,
			menuTopMenuKey
		);
		
		// Pop up Main Menu Series
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingMfKey
		);
		// The menu key during the main feature runs OpenOrCloseMenuCommand on the top-menu set.
		// The specials and interviews below instead use PlayPlWithHighlightCommand to return to
		// the top-menu playlist.
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new OpenOrCloseMenuCommand(
				topMenuSetKey
			)
		);
		// Each playlist ends by returning to the top-menu playlist with the next item's button
		// highlighted. Traced: plMF ends on btnSF1, plSF1 on btnSF2 and so on to plSF5 on btnIN1,
		// then plIN1 on btnIN2 and so on to plIN5 on btnStartMain.
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf1Key
			)
		);
		
		menuId = plSf1Key;
		// Specials use ids 101 to 105 and interviews 106 to 110, all typed
		// secondaryMainTmProhibited. For each one, the menu command highlights that playlist's own
		// button and the end command highlights the next. For plSF1 these are btnSF1 and btnSF2.
		menuOrder = 101;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf1Key
			)
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf2Key
			)
		);
		
		menuId = plSf2Key;
		menuOrder = 102;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf2Key
			)
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf3Key
			)
		);
		
		menuId = plSf3Key;
		menuOrder = 103;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf3Key
			)
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf4Key
			)
		);
		
		menuId = plSf4Key;
		menuOrder = 104;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf4Key
			)
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf5Key
			)
		);
		
		menuId = plSf5Key;
		menuOrder = 105;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnSf5Key
			)
		);
		// plSF5 hands over to the interviews: its end command highlights btnIN1, the first button
		// of a different submenu.
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn1Key
			)
		);
		
		menuId = plIn1Key;
		menuOrder = 106;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn1Key
			)
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn2Key
			)
		);
		
		menuId = plIn2Key;
		menuOrder = 107;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn2Key
			)
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn3Key
			)
		);
		
		menuId = plIn3Key;
		menuOrder = 108;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn3Key
			)
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn4Key
			)
		);
		
		menuId = plIn4Key;
		menuOrder = 109;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn4Key
			)
		);
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn5Key
			)
		);
		
		menuId = plIn5Key;
		menuOrder = 110;
		PlaybackConfig.lists[menuIndex].addPlaylist(
			menuId,
			menuOrder,
			ContentTypeConstants.secondaryMainTmProhibited
		);
		PlaybackConfig.lists[menuIndex].setSetting(
			menuId,
			settingSfKey
		);
		PlaybackConfig.lists[menuIndex].setMenuCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnIn5Key
			)
		);
		// The last interview closes the chain by highlighting btnStartMain on the root view rather
		// than another extras button.
		PlaybackConfig.lists[menuIndex].setEndCommand(
			menuId,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnStartMainKey
			)
		);
		
		// Playlist
		PlaybackConfig.menuSets[menuIndex].addMenuSet(
			topMenuSetKey,
			menuTopMenuKey,
			stdTopMenuName,
			"LoadingScreenTypeCustomLinearAnimation",
			1000,
			"DEU"
		);
		
		// The set registered just above links topMenuSetKey to the root view key and to the
		// standard top-menu playlist, with a custom linear loading animation, 1000 and "DEU". Its
		// loading mode is set on the same key.
		PlaybackConfig.menuSets[menuIndex].setLoadingMode(
			topMenuSetKey,
			2
		);
		
		// This slot of playlistKeys stores the root view key "menuTopMenu".
		PlaybackConfig.playlistKeys[menuIndex] = menuTopMenuKey;
		
		// View
		menuName = menuTopMenuKey;
		// The root view spans the full 1920x1080 frame. It takes PlaybackConfig.topMenuName as its
		// set name and "MM" and "DEU" as its remaining labels, and is then marked as the root
		// menu.
		PlaybackConfig.menus[menuIndex].addMenu(
			menuName,
			PlaybackConfig.topMenuName,
			"MM",
			"DEU",
			new Rectangle(0,0,1920,1080)
		);
		PlaybackConfig.menus[menuIndex].setRootMenu(
			menuName
		);
		// These four keys are the same strings later passed as the first argument of addSubMenu
		// for the CH, LO, SF and IN submenus.
		PlaybackConfig.menus[menuIndex].setSubMenus(
			menuName,
			new String[] {
				menuChMenuKey,
				menuLoMenuKey,
				menuSfMenuKey,
				menuInMenuKey
			}
		);
		// topMenuAlts[menuIndex].name is stdTopMenuName, so this view and the looping top-menu
		// playlist share that name.
		PlaybackConfig.menus[menuIndex].setMenuPlName(
			menuName,
			PlaybackConfig.topMenuAlts[menuIndex].name
		);
		
		// Overlay
		menuParent = "mm_bg";
		menuChild = "mm_bg";
		PlaybackConfig.overlays[menuIndex].addOverlay(
			menuParent,
			menuName,
			menuChild,
			0,
			0
		);
		// mm_bg at (0, 0) shows in the top menu and stays visible while a submenu is open, but is
		// hidden in the popup menu. pm_bg below is the reverse: it shows only in the popup, at (0,
		// 863).
		PlaybackConfig.overlays[menuIndex].setShownInTopMenu(
			menuParent,
			true
		);
		PlaybackConfig.overlays[menuIndex].setWithSubmenuOpenVisibility(
			menuParent,
			true
		);
		PlaybackConfig.overlays[menuIndex].setShownInPopupMenu(
			menuParent,
			false
		);
		
		menuParent = "pm_bg";
		menuChild = "pm_bg";
		PlaybackConfig.overlays[menuIndex].addOverlay(
			menuParent,
			menuName,
			menuChild,
			0,
			863
		);
		PlaybackConfig.overlays[menuIndex].setShownInTopMenu(
			menuParent,
			false
		);
		PlaybackConfig.overlays[menuIndex].setShownInPopupMenu(
			menuParent,
			true
		);
		
		// Popup
		menuTitle = pageMainP1Key;
		// One full-frame page holds all five main buttons. They share y = 925 and sit at x = 452,
		// 769, 977, 1236 and 1428.
		PlaybackConfig.pageRegistries[menuIndex].addPage(
			menuTitle,
			menuName,
			new Rectangle(0,0, 1920, 1080)
		);
		
		// Buttons
		menuUrl = btnStartMainKey;
		menuType = "start";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			452,
			925
		);
		// Only the start button is placed in the "main" button group; every main button gets the
		// "_a" active suffix.
		PlaybackConfig.screens[menuIndex].setButtonGroup(
			menuUrl,
			"main"
		);
		PlaybackConfig.screens[menuIndex].setActiveSuffix(
			menuUrl,
			"_a"
		);
		// Enter plays the main feature, then a follow-up returns to the top-menu playlist with
		// btnStartMain highlighted. The other four main buttons open submenus instead.
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plMfKey
			)
		);
		PlaybackConfig.screens[menuIndex].setEnterFollowUpCommand(
			menuUrl,
			new PlayPlWithHighlightCommand(
				stdTopMenuName,
				btnStartMainKey
			)
		);
		
		// Exit on every main button runs CloseAllOpenMenusCommand. Left and Right form a ring of
		// five: start, chapters, settings, specials, interviews. Right from interviews wraps to
		// start, and left from start wraps to interviews.
		PlaybackConfig.screens[menuIndex].setExitCommand(
			menuUrl,
			new CloseAllOpenMenusCommand()
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnInterviewsKey
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnChaptersKey
			)
		);
		
		menuUrl = btnChaptersKey;
		menuType = "scenes";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			769,
			925
		);
		PlaybackConfig.screens[menuIndex].setActiveSuffix(
			menuUrl,
			"_a"
		);
		
		// The three arrays are index-aligned with 12 entries each. Index i pairs plMF chapter i+1
		// with button btnCh(i+1); for example, index 4 gives chapter 5 and btnCh5. btnCh1 is
		// passed separately as firstChapterBtnKey.
		String[] plMfKeys = new String[] {
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey,
			plMfKey
		};
		int[] chapterNumbers = new int[] {
			1,
			2,
			3,
			4,
			5,
			6,
			7,
			8,
			9,
			10,
			11,
			12
		};
		String[] chapterBtnKeys = new String[] {
			btnCh1Key,
			btnCh2Key,
			btnCh3Key,
			btnCh4Key,
			btnCh5Key,
			btnCh6Key,
			btnCh7Key,
			btnCh8Key,
			btnCh9Key,
			btnCh10Key,
			btnCh11Key,
			btnCh12Key
		};
		String firstChapterBtnKey = btnCh1Key;
		
		// Enter and Up both open the chapter submenu and then run the same kind of follow-up with
		// the aligned playlist, chapter and button arrays. A new command object is built for each
		// key.
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new OpenMenu(
				menuChMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setEnterFollowUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightBtnAccordingToPlaylistAndChapter(
				plMfKeys,
				chapterNumbers,
				chapterBtnKeys,
				firstChapterBtnKey
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new OpenMenu(
				menuChMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setUpFollowUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightBtnAccordingToPlaylistAndChapter(
				plMfKeys,
				chapterNumbers,
				chapterBtnKeys,
				firstChapterBtnKey
			)
		);
		
		PlaybackConfig.screens[menuIndex].setExitCommand(
			menuUrl,
			new CloseAllOpenMenusCommand()
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnStartMainKey
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSettingsKey
			)
		);
		
		menuUrl = btnSettingsKey;
		menuType = "setup";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			977,
			925
		);
		PlaybackConfig.screens[menuIndex].setActiveSuffix(
			menuUrl,
			"_a"
		);
		// The settings button opens the LO submenu, which holds the audio and subtitle buttons, on
		// Enter or Up. Unlike the chapters button, it has no follow-up command.
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new OpenMenu(
				menuLoMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new OpenMenu(
				menuLoMenuKey
			)
		);
		
		PlaybackConfig.screens[menuIndex].setExitCommand(
			menuUrl,
			new CloseAllOpenMenusCommand()
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnChaptersKey
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSpecialsKey
			)
		);
		
		menuUrl = btnSpecialsKey;
		menuType = "extras";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1236,
			925
		);
		PlaybackConfig.screens[menuIndex].setActiveSuffix(
			menuUrl,
			"_a"
		);
		// Specials opens the SF submenu on Enter or Up, again with no follow-up; the interviews
		// button below does the same for the IN submenu.
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new OpenMenu(
				menuSfMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new OpenMenu(
				menuSfMenuKey
			)
		);
		
		PlaybackConfig.screens[menuIndex].setExitCommand(
			menuUrl,
			new CloseAllOpenMenusCommand()
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSettingsKey
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnInterviewsKey
			)
		);
		
		menuUrl = btnInterviewsKey;
		menuType = "interviews";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1428,
			925
		);
		PlaybackConfig.screens[menuIndex].setActiveSuffix(
			menuUrl,
			"_a"
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new OpenMenu(
				menuInMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new OpenMenu(
				menuInMenuKey
			)
		);
		
		PlaybackConfig.screens[menuIndex].setExitCommand(
			menuUrl,
			new CloseAllOpenMenusCommand()
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSpecialsKey
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnStartMainKey
			)
		);
		
		// Menu
		menuName = menuChMenuKey;
		// The chapter submenu passes menuTopMenuKey twice, then btnChaptersKey, "CH" and "DEU".
		// Its area's bottom edge is 795 + 129 = 924, one pixel above the main row at y = 925. The
		// LO, SF and IN submenus below also end at 924.
		PlaybackConfig.subMenus[menuIndex].addSubMenu(
			menuName,
			PlaybackConfig.topMenuName,
			menuTopMenuKey,
			menuTopMenuKey,
			btnChaptersKey,
			"CH",
			"DEU",
			new Rectangle(
				237,
				795,
				1683,
				129
			)
		);
		// Each of the four submenus is set to auto-close.
		PlaybackConfig.subMenus[menuIndex].setAutoClose(
			menuName,
			true
		);
		
		// Bg Page
		menuTitle = pageChP1Key;
		// Both chapter pages use this identical rectangle, so they occupy the same spot. Each page
		// gets its own background (jts1_bg, jts2_bg) through addPageOverlay, which takes the page
		// key, so the page is registered first.
		PlaybackConfig.pageRegistries[menuIndex].addPage(
			menuTitle,
			menuName,
			new Rectangle(
				237,
				795,
				1683,
				129
			)
		);
		
		// Scene bar Overlay
		menuParent = "jts1_bg";
		menuChild = "jts1_bg";
		PlaybackConfig.overlays[menuIndex].addPageOverlay(
			menuParent,
			menuName,
			menuTitle,
			menuChild,
			237,
			795
		);
		
		// Buttons
		menuUrl = btnCh1Key;
		menuType = "jts1_1";
		// Six chapter buttons per page share y = 795 and step across at x = 294, 543, 792, 1041,
		// 1289 and 1538, 248 or 249 pixels apart. Page 2 reuses these x values.
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			294,
			795
		);
		// Enter plays plMF from the given chapter. Down does not move to another button; it runs
		// CloseOpenMenusCommand with the root view key.
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				1 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		// Left from chapter 1 wraps to chapter 12 on page 2, and right from chapter 12 wraps back
		// to chapter 1. The twelve buttons therefore form one ring across both pages.
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh12Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh2Key
			)
		);
		
		menuUrl = btnCh2Key;
		menuType = "jts1_2";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			543,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				2 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh1Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh3Key
			)
		);
		
		menuUrl = btnCh3Key;
		menuType = "jts1_3";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			792,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				3 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh2Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh4Key
			)
		);
		
		menuUrl = btnCh4Key;
		menuType = "jts1_4";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1041,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				4 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh3Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh5Key
			)
		);
		
		menuUrl = btnCh5Key;
		menuType = "jts1_5";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1289,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				5 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh4Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh6Key
			)
		);
		
		menuUrl = btnCh6Key;
		menuType = "jts1_6";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1538,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				6 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh5Key
			)
		);
		// Right from chapter 6 targets btnCh7 on page 2, and left from chapter 7 targets btnCh6 on
		// page 1. Together with the 12-to-1 wrap, these are the points where navigation crosses
		// pages.
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh7Key
			)
		);
		
		// Bg Page
		menuTitle =pageChP2Key;
		PlaybackConfig.pageRegistries[menuIndex].addPage(
			menuTitle,
			menuName,
			new Rectangle(
				237,
				795,
				1683,
				129
			)
		);
		
		// Scene bar Overlay
		menuParent = "jts2_bg";
		menuChild = "jts2_bg";
		PlaybackConfig.overlays[menuIndex].addPageOverlay(
			menuParent,
			menuName,
			menuTitle,
			menuChild,
			237,
			795
		);
		
		// Buttons
		menuUrl = btnCh7Key;
		menuType = "jts2_1";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			294,
			795
		);
		// Page 2 buttons reuse page 1's positions but play chapters 7 to 12.
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				7 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh6Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh8Key
			)
		);
		
		menuUrl = btnCh8Key;
		menuType = "jts2_2";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			543,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				8 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh7Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh9Key
			)
		);
		
		menuUrl = btnCh9Key;
		menuType = "jts2_3";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			792,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				9 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh8Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh10Key
			)
		);
		
		menuUrl = btnCh10Key;
		menuType = "jts2_4";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1041,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				10 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh9Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh11Key
			)
		);
		
		menuUrl = btnCh11Key;
		menuType = "jts2_5";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1289,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				11 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh10Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh12Key
			)
		);
		
		menuUrl = btnCh12Key;
		menuType = "jts2_6";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1538,
			795
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdPlayPlFromChapter(
				plMfKey,
				12 // jumpToChapter
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setLeftCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh11Key
			)
		);
		PlaybackConfig.screens[menuIndex].setRightCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnCh1Key
			)
		);
		
		// Menu
		menuName = menuLoMenuKey;
		// The LO area (865, 614, 479 x 310) ends at 614 + 310 = 924. Its lo_bg background uses
		// addOverlay rather than addPageOverlay, so it is tied to the submenu without a page key.
		PlaybackConfig.subMenus[menuIndex].addSubMenu(
			menuName,
			PlaybackConfig.topMenuName,
			menuTopMenuKey,
			menuTopMenuKey,
			btnSettingsKey,
			"LO",
			"DEU",
			new Rectangle(
				865,
				614,
				479,
				310
			)
		);
		PlaybackConfig.subMenus[menuIndex].setAutoClose(
			menuName,
			true
		);
		
		// Overlay
		menuParent = "lo_bg";
		menuChild = "lo_bg";
		PlaybackConfig.overlays[menuIndex].addOverlay(
			menuParent,
			menuName,
			menuChild,
			865,
			614
		);
		
		// Bg Page
		menuTitle = pageLoP1Key;
		PlaybackConfig.pageRegistries[menuIndex].addPage(
			menuTitle,
			menuName,
			new Rectangle(
				865,
				614,
				479,
				310
			)
		);
		
		// Buttons
		menuUrl = btnAudDeuKey;
		menuType = "aud1";
		// The four LO buttons use the "GraphicToggeleButton" type string at x = 865 and y = 614,
		// 709, 762 and 874. The two audio buttons pass 1 and 2 for settingMF, matching the two
		// entries of mfAudioLangs.
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicToggeleButton",
			menuName,
			menuTitle,
			menuType,
			865,
			614
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdSetSettingAudio(
				new String[] { settingMfKey },
				1
			)
		);
		// Up from the first LO button wraps to the last (btnSubOff), but Down from the last does
		// not wrap; it runs CloseOpenMenusCommand instead. The SF and IN lists below follow the
		// same pattern.
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSubOffKey
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnAudOrgKey
			)
		);
		
		menuUrl = btnAudOrgKey;
		menuType = "aud2";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicToggeleButton",
			menuName,
			menuTitle,
			menuType,
			865,
			709
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdSetSettingAudio(
				new String[] { settingMfKey },
				2
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnAudDeuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSubDeuKey
			)
		);
		
		menuUrl = btnSubDeuKey;
		menuType = "sub1";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicToggeleButton",
			menuName,
			menuTitle,
			menuType,
			865,
			762
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdSetSettingSubtitle(
				new String[] { settingMfKey },
				1
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnAudOrgKey
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSubOffKey
			)
		);
		
		menuUrl = btnSubOffKey;
		menuType = "none";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicToggeleButton",
			menuName,
			menuTitle,
			menuType,
			865,
			874
		);
		// Subtitles-off takes only the array of setting keys and no number, unlike the audio and
		// subtitle buttons above it.
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new CmdSetSettingSubtitlingOff(
				new String[] { settingMfKey }
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSubDeuKey
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		
		// Menu
		menuName = menuSfMenuKey;
		// The SF area (1051, 708, 594 x 216) ends at 708 + 216 = 924. As in the chapter menu, its
		// page is added before addPageOverlay uses the page key.
		PlaybackConfig.subMenus[menuIndex].addSubMenu(
			menuName,
			PlaybackConfig.topMenuName,
			menuTopMenuKey,
			menuTopMenuKey,
			btnSpecialsKey,
			"SF",
			"DEU",
			new Rectangle(
				1051,
				708,
				594,
				216
			)
		);
		PlaybackConfig.subMenus[menuIndex].setAutoClose(
			menuName,
			true
		);
		
		// Popup
		menuTitle = pageSfP1Key;
		PlaybackConfig.pageRegistries[menuIndex].addPage(
			menuTitle,
			menuName,
			new Rectangle(
				1051,
				708,
				594,
				216
			)
		);
		
		// Overlay
		menuParent = "sf1_bg";
		menuChild = "sf1_bg";
		PlaybackConfig.overlays[menuIndex].addPageOverlay(
			menuParent,
			menuName,
			menuTitle,
			menuChild,
			1051,
			708
		);
		
		// Buttons
		menuUrl = btnSf1Key;
		menuType = "sf1_1";
		// The specials buttons share x = 1051, with y running 708, 760, 798, 835 and 872. Enter
		// plays plSF1 to plSF5, and each playlist's end command returns to the top menu with the
		// next button highlighted; for example, plSF2 ends on btnSF3.
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1051,
			708
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plSf1Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf5Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf2Key
			)
		);
		
		menuUrl = btnSf2Key;
		menuType = "sf1_2";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1051,
			760
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plSf2Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf1Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf3Key
			)
		);
		
		menuUrl = btnSf3Key;
		menuType = "sf1_3";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1051,
			798
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plSf3Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf2Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf4Key
			)
		);
		
		menuUrl = btnSf4Key;
		menuType = "sf1_4";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1051,
			835
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plSf4Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf3Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf5Key
			)
		);
		
		menuUrl = btnSf5Key;
		menuType = "sf1_5";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1051,
			872
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plSf5Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnSf4Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		
		// Menu
		menuName = menuInMenuKey;
		// The IN area (1044, 706, 778 x 218) ends at 706 + 218 = 924. Like the LO menu, it places
		// int1_bg with addOverlay and adds its page afterwards.
		PlaybackConfig.subMenus[menuIndex].addSubMenu(
			menuName,
			PlaybackConfig.topMenuName,
			menuTopMenuKey,
			menuTopMenuKey,
			btnInterviewsKey,
			"IN",
			"DEU",
			new Rectangle(
				1044,
				706,
				778,
				218
			)
		);
		PlaybackConfig.subMenus[menuIndex].setAutoClose(
			menuName,
			true
		);
		
		// Overlay
		menuParent = "int1_bg";
		menuChild = "int1_bg";
		PlaybackConfig.overlays[menuIndex].addOverlay(
			menuParent,
			menuName,
			menuChild,
			1044,
			706
		);
		
		// Popup
		menuTitle = pageInP1Key;
		PlaybackConfig.pageRegistries[menuIndex].addPage(
			menuTitle,
			menuName,
			new Rectangle(
				1044,
				706,
				778,
				218
			)
		);
		
		// Buttons
		menuUrl = btnIn1Key;
		menuType = "int1_1";
		// The interview buttons share x = 1044, with y running 706, 760, 801, 836 and 872. Up from
		// the first wraps to btnIN5, and Down from the last closes the open menus.
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1044,
			706
		);
		// Enter plays plIN1 to plIN5. Their end commands follow the same next-button chain, and
		// plIN5's end highlights btnStartMain.
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plIn1Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn5Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn2Key
			)
		);
		
		menuUrl = btnIn2Key;
		menuType = "int1_2";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1044,
			760
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plIn2Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn1Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn3Key
			)
		);
		
		menuUrl = btnIn3Key;
		menuType = "int1_3";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1044,
			801
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plIn3Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn2Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn4Key
			)
		);
		
		menuUrl = btnIn4Key;
		menuType = "int1_4";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1044,
			836
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plIn4Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn3Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn5Key
			)
		);
		
		menuUrl = btnIn5Key;
		menuType = "int1_5";
		PlaybackConfig.screens[menuIndex].addButton(
			menuUrl,
			"GraphicButton",
			menuName,
			menuTitle,
			menuType,
			1044,
			872
		);
		PlaybackConfig.screens[menuIndex].setEnterCommand(
			menuUrl,
			new PlayPlCommand(
				plIn5Key
			)
		);
		PlaybackConfig.screens[menuIndex].setUpCommand(
			menuUrl,
			new CmdNavigateToAndHighlightButton(
				btnIn4Key
			)
		);
		PlaybackConfig.screens[menuIndex].setDownCommand(
			menuUrl,
			new CloseOpenMenusCommand(
				menuTopMenuKey
			)
		);
		
		// This is the only change to menuIndex in the constructor, so every indexed write above
		// shares one slot. It advances the index once all of this set's slots have been written.
		menuIndex++;
		
	}
	
}
