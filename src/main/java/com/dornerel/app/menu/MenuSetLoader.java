/*
 * Gathers the image paths of every main menu and sub menu in one menu set, pre-caches them, and
 * then hands the set's screens over for display. loadMenuSetAssets builds two stacks, one for
 * images read through the jar cache and one for plain files. It then picks one of three show
 * methods from the set's configured loading screen type. Each show method caches both stacks,
 * advances a progress animation where there is one, waits out the configured duration and ends in
 * finishMenuSetLoading. The static loadingInProgress flag spans this whole run and is read by
 * TopMenuStarter to decide whether loading must still be started.
 */
package com.dornerel.app.menu;

import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.AssetLoader;
import com.dornerel.media.CustomLoadingScreen;
import com.dornerel.media.DebugLog;
import com.dornerel.media.GenericLoadingScreen;
import com.dornerel.media.ImageCache;
import com.dornerel.media.PlayerManager;
import com.dornerel.media.SceneRenderer;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

// Loads all assets of a menu set while showing the loading screen configured for it
public class MenuSetLoader implements BlurayVfsConstants, PlayerConstants {
	
	/**
	 * Single shared instance, created lazily by getInstance; the private constructor keeps other
	 * code from making more.
	 */
	private static MenuSetLoader instance;
	
	private MenuSetLoader() {	}
	
	public static MenuSetLoader getInstance() {
		if (instance == null) {
			instance = new MenuSetLoader();
		}
		return instance;
	}
	
	
	/**
	 * True from the start of loadMenuSetAssets until finishMenuSetLoading ends; TopMenuStarter
	 * treats a true value like an already loaded top menu and starts the menu playlist instead of
	 * issuing a new loading command.
	 */
	public static boolean loadingInProgress = false;
	
	public void loadMenuSetAssets(String anMenuSetId) {
	
		DebugLog.getInstance().log(0, new Exception(), "-> loadAllMenuSetAssetsShowLoaderAccordingToMenuSetStettings() started");
		// Set before any work, so a top menu check running meanwhile sees loading as under way.
		loadingInProgress = true;
		// load all assets --- that are needed or probably will be needed for the current menuSet!
		
		
		ImageCache.getInstance().flushImages();
		// Images and sounds of the previously loaded set are dropped before the new set is cached.
		ImageCache.getInstance().disposeSounds();
		
		// Clears the title name left over from the previously shown set.
		BlurayMenuManager.setCurrentTitleName("UNDEFINED_String");

		Stack images = new Stack();
		Stack folderImages = new Stack();
		
		List mainMenuIds = PlaybackConfig.menu.getMainMenuIds();
		List mainMenusOfMenuSet = new LinkedList();
		List subMenusOfMenuSet = new LinkedList();
		for (int i = 0; i < mainMenuIds.size(); i++) {
			
			// A main menu is taken only when its menu set id matches and its own id is not the
			// UNDEFINED_String placeholder; its sub menus are collected right away, skipping
			// placeholder entries, so sub menus of other sets never enter.
			if ((PlaybackConfig.menu.getMenuSetId( (String) mainMenuIds.get(i) ).equals( anMenuSetId)) && (! ((String) mainMenuIds.get(i)).equals("UNDEFINED_String") ) ) {
				mainMenusOfMenuSet.add(mainMenuIds.get(i));
				DebugLog.getInstance().log(0, new Exception(), "-> MenuSet: " + anMenuSetId + " -> MainMenu as per DiscDefiner Definition: " + ((String) mainMenuIds.get(i))  );
	
				for (int j = 0; j < PlaybackConfig.menu.getSubMenus((String)mainMenuIds.get(i)).size(); j++ ) {
					if (! ((String)PlaybackConfig.menu.getSubMenus((String)mainMenuIds.get(i)).get(j)).equals("UNDEFINED_String") ) {
						subMenusOfMenuSet.add( (String)PlaybackConfig.menu.getSubMenus((String)mainMenuIds.get(i)).get(j) );
						DebugLog.getInstance().log(0, new Exception(), "-> MenuSet: " + anMenuSetId + " -> SubMenu as per DiscDefiner Definition: " + ((String) PlaybackConfig.menu.getSubMenus((String)mainMenuIds.get(i)).get(j) )  );
					}
	
				}
	
			}
		}
		for (int i = 0; i < mainMenusOfMenuSet.size(); i++) {
			
			// Paths for one menu are gathered here first, because that menu's image folder decides
			// below which of the two stacks receives all of them.
			Vector tempImages = new Stack();
			 // ovl - overlay
			for (int j = 0; j < PlaybackConfig.overlay.getOverlayIds((String)mainMenusOfMenuSet.get(i)).size(); j++ ) {
				
				// temp holds a single overlay id, so the k loop runs once per id; overlay image
				// paths are used as given, with no folder prefix.
				List temp = new LinkedList();
				temp.add( (String)PlaybackConfig.overlay.getOverlayIds((String)mainMenusOfMenuSet.get(i)).get(j) );
				for (int k = 0; k < temp.size(); k++) {
					String[] overlayImagePaths = PlaybackConfig.overlay.getImagePaths((String)temp.get(k));
					for (int l = 0; l < overlayImagePaths.length; l++) {

						tempImages.add( overlayImagePaths[l] );
						DebugLog.getInstance().log(0, new Exception(), "-> filepath to graphic as per DiscDefiner Definition: " + overlayImagePaths[l]);

					}
				}
			}
			
			// screen graphics
			for (int j = 0; j < PlaybackConfig.screen.getButtonIdsOfMenu((String)mainMenusOfMenuSet.get(i)).size(); j++ ) {
				
				List temp = new LinkedList();
				temp.add( (String)PlaybackConfig.screen.getButtonIdsOfMenu((String)mainMenusOfMenuSet.get(i)).get(j) );
				
				for (int k = 0; k < temp.size(); k++) {
					
					String bdmvMenuGraphicsPath = PlaybackConfig.menu.getGraphicsPath((String)mainMenusOfMenuSet.get(i) );
					
					String[] buttonImageNames = PlaybackConfig.screen.getImageNames((String)temp.get(k));
					for (int l = 0; l < buttonImageNames.length; l++) {
						// Button image names carry no folder or extension; e.g. graphics path
						// "gfx/" and name "play" give "gfx/play.png".
						tempImages.add( bdmvMenuGraphicsPath + buttonImageNames[l] + ".png" );
						DebugLog.getInstance().log(0, new Exception(), "-> filepath to graphic as per DiscDefiner Definition: " + bdmvMenuGraphicsPath + buttonImageNames[l] + ".png");
					}
				}
			}
			
			// A folder ending in "res/Images/" sends every path of this menu to images, later
			// cached via cacheJarImage; any other folder sends them to folderImages, cached via
			// cacheFolderImage.
			if (PlaybackConfig.menu.getImageFolder( (String)mainMenusOfMenuSet.get(i) ).endsWith( "res/Images/" ) ) { // data is in /res/Images  - so use imageCache when loading
				for (int j = 0; j< tempImages.size(); j++) {
					images.add(tempImages.get(j));
					
				}
			}
			else { // we assume we have a /cpro/MyImages/ path - so just load them as files
				for (int j = 0; j< tempImages.size(); j++) {
					folderImages.add(tempImages.get(j));
					
				}
			}
		}
		// Sub menus go through the same steps as main menus, except that graphics path and image
		// folder come from the subMenu configuration instead of the menu one.
		for (int i = 0; i < subMenusOfMenuSet.size(); i++) {
			
			Vector tempImages = new Stack();
			 // ovl
			for (int j = 0; j < PlaybackConfig.overlay.getOverlayIds((String)subMenusOfMenuSet.get(i)).size(); j++ ) {
				
				List temp = new LinkedList();
				temp.add( (String)PlaybackConfig.overlay.getOverlayIds((String)subMenusOfMenuSet.get(i)).get(j) );
				for (int k = 0; k < temp.size(); k++) {
					String[] overlayImagePaths = PlaybackConfig.overlay.getImagePaths((String)temp.get(k));
					for (int l = 0; l < overlayImagePaths.length; l++) {

						tempImages.add( overlayImagePaths[l] );
						DebugLog.getInstance().log(0, new Exception(), "-> filepath to graphic as per DiscDefiner Definition: " + overlayImagePaths[l]);

					}
				}
			}
			
			// screen graphics
			for (int j = 0; j < PlaybackConfig.screen.getButtonIdsOfMenu((String)subMenusOfMenuSet.get(i)).size(); j++ ) {
				
				List temp = new LinkedList();
				temp.add( (String)PlaybackConfig.screen.getButtonIdsOfMenu((String)subMenusOfMenuSet.get(i)).get(j) );
				
				for (int k = 0; k < temp.size(); k++) {
					
					String bdmvMenuGraphicsPath = PlaybackConfig.subMenu.getGraphicsPath((String)subMenusOfMenuSet.get(i) );
					
					String[] buttonImageNames = PlaybackConfig.screen.getImageNames((String)temp.get(k));
					for (int l = 0; l < buttonImageNames.length; l++) {
						tempImages.add( bdmvMenuGraphicsPath + buttonImageNames[l] + ".png" );
						DebugLog.getInstance().log(0, new Exception(), "-> filepath to graphic as per DiscDefiner Definition: " + bdmvMenuGraphicsPath + buttonImageNames[l] + ".png");
					}
				}
			}
					
			if (PlaybackConfig.subMenu.getImageFolder( (String)subMenusOfMenuSet.get(i) ).endsWith( "res/Images/" ) ) { // data is in /res/Images  - so use imageCache when loading
				for (int j = 0; j< tempImages.size(); j++) {
					images.add(tempImages.get(j));
					
				}
			}
			else { // we assume we have a /cpro/MyImages/ path - so just load them as files
				for (int j = 0; j< tempImages.size(); j++) {
					folderImages.add(tempImages.get(j));
					
				}
			}
		}
		
		DebugLog.getInstance().log(0, new Exception(), "-> DS.stdMainMenuDefs.getMenuSetLoadingScreenType(" + anMenuSetId + "): " + PlaybackConfig.menuSet.getLoadingScreenType(anMenuSetId)  );		
		// The type string is matched exactly; an unknown or misspelled type falls through to the
		// no-animation path, so assets are still loaded, just without a screen.
		if (PlaybackConfig.menuSet.getLoadingScreenType(anMenuSetId).equals("LoadingScreenTypeNoAnimation")) {
			
			showNoLoadingScreen(images,folderImages,anMenuSetId);
		}
		else if (PlaybackConfig.menuSet.getLoadingScreenType(anMenuSetId).equals("LoadingScreenTypeGenericAnimation")) {
			showGenericLoadingScreen(images,folderImages,anMenuSetId);
		}
		else if (PlaybackConfig.menuSet.getLoadingScreenType(anMenuSetId).equals("LoadingScreenTypeCustomLinearAnimation")) {
			showCustomLoadingScreen(images,folderImages,anMenuSetId);
		}
		else { // if none was correctly set take no animation
			showNoLoadingScreen(images,folderImages,anMenuSetId);
		}
		
		DebugLog.getInstance().log(0, new Exception(), "-> loadAllMenuSetAssetsShowLoaderAccordingToMenuSetStettings() finished");
	}

	
	// returns the thumbnail name of the menu set or DEFAULT if its large thumbnail is missing
	public String resolveMenuSetThumbnail(String aMenuSetId) {
		try {
			// Builds root + BDMV/META/DL/ + name + _thumbnail_large.jpg with platform separators;
			// e.g. root "/vfs" and name "set1" give "/vfs/BDMV/META/DL/set1_thumbnail_large.jpg"
			// where the separator is a slash.
			String bdmvDir = BlurayVfsConstants.blurayVfsRoot; 
			// Appends a separator only when the root lacks a trailing one, so "/vfs" and "/vfs/"
			// yield the same path.
			if( bdmvDir.charAt( bdmvDir.length() - 1 ) != File.separatorChar ) {
				bdmvDir = bdmvDir + File.separatorChar;
			}
			String dlBdmvRelPath = "BDMV/META/DL/".replace( '/', File.separatorChar );
			String absBdmvMetaDlPath = bdmvDir + dlBdmvRelPath;

			File f = new File( absBdmvMetaDlPath + PlaybackConfig.menuSet.getThumbnailName(aMenuSetId)+"_" + "thumbnail_large" + ".jpg" );
			
			// check if the thumbnail exists - if not return DEFAULT String
			if (f.exists() == false) return "DEFAULT"; // return "DEFAULT" when there is not thumbnail for the plId was found 
			// Only the large thumbnail's existence is checked, but the bare thumbnail name is
			// returned, leaving the caller to form its own file names.
			return PlaybackConfig.menuSet.getThumbnailName(aMenuSetId); // on success return the thumbnailName
		}
		catch(Exception e2) { return "DEFAULT"; }// return "DEFAULT" when there is not thumbnail for the plId was found 
	}
	
	
	// show the loading screen according to the respective chosen type with its content
	
	
	private void showNoLoadingScreen(Stack images, Stack folderImages,String theMenuSetId) {

		DebugLog.getInstance().log(0, new Exception(), "-> showing NO screen started");
		// The deadline is fixed before caching starts, so the duration bounds caching plus waiting
		// together; if caching takes longer, the wait loop below does nothing.
		long showingTime = System.currentTimeMillis() + PlaybackConfig.menuSet.getLoadingScreenDuration(theMenuSetId);
		for (int k = 0; k < images.size(); k++) {
			String n = (String)images.get(k);
			// Every path in images goes through cacheJarImage with the same "00001" first
			// argument.
			AssetLoader.getInstance().cacheJarImage("00001", n);
		}
		for (int l = 0; l < folderImages.size(); l++) {
			String n = (String)folderImages.get(l);
			AssetLoader.getInstance().cacheFolderImage(n);
		}
		// Polls in 40 ms sleeps until the deadline passes; interruptions are ignored.
		while(System.currentTimeMillis() < showingTime) {
			try { Thread.sleep(40); } catch (Exception e) {}
		}
		System.gc();
		// clear is true here because no loading screen was drawn that would have to be hidden
		// first.
		finishMenuSetLoading(theMenuSetId,true);
		DebugLog.getInstance().log(0, new Exception(), "-> showing NO screen finished ");
	}
	
	private void showGenericLoadingScreen(Stack images, Stack folderImages,String theMenuSetId) {
		
		DebugLog.getInstance().log(0, new Exception(), "-> showing generic loading screen started");
		long showingTime = System.currentTimeMillis() + PlaybackConfig.menuSet.getLoadingScreenDuration(theMenuSetId);
		GenericLoadingScreen screen = new GenericLoadingScreen(theMenuSetId);
		// The screen is activated and shown before caching starts, since the nextStep calls during
		// caching drive its animation.
		screen.activate(); // let the loaderscreen animate
		screen.show(); // let the loaderscreen show up
		
		// toNextPict is the number of images per animation step over both stacks together; p keeps
		// counting across both loops, so progress spans the combined total.
		double toNextPict = screen.getImagesPerStep(images.size()+folderImages.size()); 
		
		int pics = 0;
		int p = 0;

		for (int k = 0; k < images.size(); k++) {
			String n = (String)images.get(k);
			AssetLoader.getInstance().cacheJarImage("00001", n);
			p++;
			
			// A step fires when p/toNextPict exceeds the steps shown so far, and the inner loop
			// catches up while it is more than one step ahead. With 2.5 images per step: p=1 gives
			// 0.4>0, step 1; p=3 gives 1.2>1, step 2; p=6 gives 2.4>2, step 3. With 0.5: p=2 gives
			// 4, so steps 2 and 3 fire together.
			if ( ( ((double)p) / toNextPict) > pics) {
				screen.nextStep(); // schedule one invalidation with shift
				pics++;
				while (( ((double)p) / toNextPict - (double)pics) > 1) {
					screen.nextStep();
					pics++;
				}
			}
		}
		
		for (int l = 0; l < folderImages.size(); l++) {
			String n = (String)folderImages.get(l);
			AssetLoader.getInstance().cacheFolderImage(n);
			
			p++;
			if ( ((double) p) / toNextPict > pics) {
				screen.nextStep(); // schedule one invalidation with shift
				pics++;
				while (( ((double)p) / toNextPict - (double)pics) > 1) {
					screen.nextStep();
					pics++;
				}
				
			}
		}
		while(System.currentTimeMillis() < showingTime) {
			try { Thread.sleep(40); } catch (Exception e) {}
		}

			// The screen is hidden and released before finishMenuSetLoading, which clears the full
			// HD region itself, so false is passed to skip its extra first clear.
			screen.hide();
			screen = null;
			System.gc();
		
		// finish loading
			finishMenuSetLoading(theMenuSetId,false);
		DebugLog.getInstance().log(0, new Exception(), "-> showing generic loading screen finished ");
	}
	
	private void showCustomLoadingScreen(Stack images, Stack folderImages,String theMenuSetId) {
		
		DebugLog.getInstance().log(0, new Exception(), "-> showing custom loading screen started");
		long showingTime = System.currentTimeMillis() + PlaybackConfig.menuSet.getLoadingScreenDuration(theMenuSetId);
		// Unlike the generic screen, this one is built from the set's configured loading animation
		// and thumbnail name; the caching and step logic below match the generic method.
		CustomLoadingScreen screen = new CustomLoadingScreen(PlaybackConfig.menuSet.getLoadingAnimation(theMenuSetId), theMenuSetId, PlaybackConfig.menuSet.getThumbnailName(theMenuSetId));
		screen.activate(); // let the loaderscreen animate
		screen.show(); // let the loaderscreen show up
		
		double toNextPict = screen.getImagesPerStep(images.size()+folderImages.size()); 
		
		int pics = 0;
		int p = 0;

		for (int k = 0; k < images.size(); k++) {
			String n = (String)images.get(k);
			AssetLoader.getInstance().cacheJarImage("00001", n);
			p++;
			
			if ( ( ((double)p) / toNextPict) > pics) {
				screen.nextStep(); // schedule one invalidation with shift
				pics++;
				while (( ((double)p) / toNextPict - (double)pics) > 1) {
					screen.nextStep();
					pics++;
				}
			}
		}
		
		for (int l = 0; l < folderImages.size(); l++) {
			String n = (String)folderImages.get(l);
			AssetLoader.getInstance().cacheFolderImage(n);
			
			p++;
			if ( ((double) p) / toNextPict > pics) {
				screen.nextStep(); // schedule one invalidation with shift
				pics++;
				while (( ((double)p) / toNextPict - (double)pics) > 1) {
					screen.nextStep();
					pics++;
				}
				
			}
		}
		while(System.currentTimeMillis() < showingTime) {
			try { Thread.sleep(40); } catch (Exception e) {}
		}

			screen.hide();
			screen = null;
			System.gc();
		
		// finish loading
			finishMenuSetLoading(theMenuSetId,false);
			
			
		DebugLog.getInstance().log(0, new Exception(), "-> showing custom loading screen finished ");
	}
	
	private void finishMenuSetLoading(String theMenuSetId, boolean clear) {
		// This first clear runs only for the no-screen path; the region is cleared again below in
		// every case.
		if (clear) SceneRenderer.getInstance().clearRegion(fullHdRectangle);
		// Registers the screens of the loaded set with com.dornerel.menu.MenuSetLoader, a
		// different class with the same simple name, hence the full name.
		com.dornerel.menu.MenuSetLoader.getInstance().addScreensOfMenuSet(theMenuSetId);
		// Playback still running is stopped before the region is cleared; when there is no current
		// player this is skipped.
		if (PlayerManager.getInstance().getCurrentPlayer() != null) {
			if (PlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
				PlayerManager.getInstance().getCurrentPlayer().stop();
			}
		}
		try {
			Thread.sleep(50);
		} catch (Exception e) {}

		// clear the full HD area
		SceneRenderer.getInstance().clearRegion(PlayerConstants.fullHdRectangle);		
		
		// Reset only after the screens are registered and the region cleared, so TopMenuStarter
		// sees loading as done only once those steps are over.
		loadingInProgress = false;
	}
	
	
}
