/*
 * Loads AWT images for the disc application from three places: the class path, a JAR mounted
 * through a DVB service domain, or a folder under the Blu-ray virtual file system root. It can
 * also store the result in the ImageCache singleton, keyed by the file's base name. Each loader
 * first checks the path with fileExists, then blocks on a fresh MediaTracker until the image has
 * loaded. On failure it logs and returns null rather than throwing. Jar loads call attachJar
 * first, which keeps at most one service domain attached and records its mount point in mountPath,
 * so serviceDomain, currentJar and mountPath are state shared by all jar loads.
 */
package com.dornerel.media;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

import org.bluray.net.BDLocator;
import org.davic.net.InvalidLocatorException;
import org.dvb.dsmcc.NotLoadedException;
import org.dvb.dsmcc.ServiceDomain;

import com.dornerel.bluray.BlurayVfsConstants;
import com.dornerel.bluray.PlayerConstants;

/**
 * Extending Component lets this object be handed to the MediaTracker constructor, which requires a
 * Component.
 */
public class AssetLoader extends Component implements BlurayVfsConstants, PlayerConstants {
	
	// ---------------------  DATA  ----------------------------------------------//
	
	private static AssetLoader instance;
	/**
	 * The service domain attached by attachJar; it stays null until the first jar load and is
	 * replaced on each switch to a different jar.
	 */
	private ServiceDomain serviceDomain;
	private MediaTracker mediaTracker;
	
	/**
	 * Absolute mount point of the attached jar, which loadImageFromJar puts in front of each
	 * relative path.
	 */
	private String mountPath = ""; //$NON-NLS-1$
	/**
	 * Name of the jar that was last attached; it is reset to empty when attaching fails, so the
	 * next request for that jar tries again.
	 */
	private String currentJar = ""; //$NON-NLS-1$

	//------------------  CONSTRUCTOR AND INIT -------------------------------------//
	
	private AssetLoader() {}
	
	/**
	 * Creates the single instance on first use and returns that same object afterwards.
	 */
	public static AssetLoader getInstance() {
		if (instance == null)
			instance = new AssetLoader();
		
		return instance;
	}
	
	//-----------------  DATA LOADER LOGIC -----------------------------------//
			
	public Image loadImage(String imageFilePath) {
		Image image = null;
	
		try	{
			if(fileExists(imageFilePath)){			
				// The image is located as a class-loader resource; Toolkit.getImage only starts
				// loading, which is why the tracker below waits.
				image = Toolkit.getDefaultToolkit().getImage(getClass().getClassLoader().getResource(imageFilePath));		
				mediaTracker = new MediaTracker(this);
				mediaTracker.addImage(image, 0);
				// waitForID(0) blocks until image ID 0 finishes or errors, so the caller receives
				// a loaded image; a new tracker per call tracks only this image.
				mediaTracker.waitForID(0);								
			}else{
				// The new Exception lets DebugLog read the caller's code position from the second
				// line of its stack trace; level 2 is the level these loaders use for errors.
				DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  -> Graphic Not Found!!: "+ imageFilePath);
			}
		}
		catch (Exception ex){
			DebugLog.getInstance().log(2, new Exception(), "*EA* AssetLoader.loadImage: error while loading " + imageFilePath ); //$NON-NLS-1$
		} 
		return image;
	}
	
	public Image loadImageFromJar(String jarFileName, String imageFilePath) {
		// This must run before mountPath is read below, because attachJar sets it.
		instance.attachJar(jarFileName);

		String vfsJarRoot = this.mountPath + File.separatorChar; //$NON-NLS-1$
	    Image image = null;
	
		try	{
			// Forward slashes become the platform separator: with mountPath "/vfs/jar" and
			// "menu/bg.png" on a '/' system, the result is "/vfs/jar/menu/bg.png".
			String fullPath = vfsJarRoot + imageFilePath.replace('/', File.separatorChar);
			if(fileExists(fullPath)){
				image = Toolkit.getDefaultToolkit().createImage(fullPath);		
				mediaTracker = new MediaTracker(this);
				mediaTracker.addImage(image, 0);
				mediaTracker.waitForID(0);								
			}else{
				DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  -> Graphic Not Found!!: "+ imageFilePath);
			}
		}
		catch (Exception ex){
			DebugLog.getInstance().log(2, new Exception(), "*EA* AssetLoader.loadImage: error while loading " + imageFilePath ); //$NON-NLS-1$
		} 
		 
		return image;
	}
	
	public Image loadImageFromFolder(String imageFilePath) {
		// The root comes from BlurayVfsConstants rather than from a mounted jar, so no attach step
		// is needed.
		String vfsFolderRoot = BlurayVfsConstants.blurayVfsRoot + File.separatorChar; //$NON-NLS-1$
	    Image image = null;
	
		try	{
			String fullPath = vfsFolderRoot + imageFilePath.replace('/', File.separatorChar);
			if(fileExists(fullPath)){
				image = Toolkit.getDefaultToolkit().createImage(fullPath);		
				mediaTracker = new MediaTracker(this);
				mediaTracker.addImage(image, 0);
				mediaTracker.waitForID(0);								
			}else{
				DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  -> Graphic Not Found!!: "+ imageFilePath);
			}
		}
		catch (Exception ex){
			DebugLog.getInstance().log(2, new Exception(), "*EA* AssetLoader.loadImageFromVFS: error while loading " + imageFilePath );  //$NON-NLS-1$
		}  
		 
		return image;
	}
	
	public void cacheJarImage(String jarName, String graphicName) {
		try {
			// loadImageFromJar logs and returns null instead of throwing, so the null check is the
			// normal failure path.
			Image image = loadImageFromJar(jarName, graphicName);
			if (image != null) {
				// The key is only the base name, so "a/bg.png" and "b/bg.png" overwrite each other
				// in the cache.
				ImageCache.getInstance().put(getBaseName(graphicName),image);
				DebugLog.getInstance().log(0, new Exception(), 
						" -> Graphic: "+ graphicName +" loaded from Jar");
			}			
		} catch (Exception e) {
			DebugLog.getInstance().log(2, new Exception(), 
					" >>ERROR<<  -> Graphic Not Found!!: "+ graphicName);
		}
	}
	
	public void cacheFolderImage(String graphicName) {
		try {
			Image image = loadImageFromFolder(graphicName);
			if (image != null) {
				ImageCache.getInstance().put(getBaseName(graphicName),image);
				DebugLog.getInstance().log(0, new Exception(), 
						" -> Graphic: "+ graphicName +" loaded from Folder");
			}			
		} catch (Exception e) {
			DebugLog.getInstance().log(2, new Exception(), 
					" >>ERROR<<  -> Graphic Not Found!!: "+ graphicName);
		}
	}	
	
	/**
	 * Strips the directory and the extension: for "menu/btn_ok.png" start is 5 and end is 11,
	 * giving "btn_ok"; with no dot, the rest of the name is kept.
	 */
	private String getBaseName(String imageName) {
		int start = imageName.lastIndexOf("/") + 1;
		int end = imageName.lastIndexOf(".") ; 
		 if (start == -1) start = 0;
		 if (end == -1) end = imageName.length();
		 
		 return imageName.substring(start,end);
	}
		
	private void attachJar(String jarFileName){
		// Asking again for the jar that is already attached reuses the domain instead of detaching
		// and reattaching it.
		if ((this.serviceDomain != null) && (currentJar.equals(jarFileName))) return;
		currentJar = jarFileName;
		
		if (this.serviceDomain != null){
			try {
				// The previous jar is detached before a new one is attached, so only one stays
				// mounted.
				this.serviceDomain.detach();
			} catch (NotLoadedException e) {
				DebugLog.getInstance().log(2, new Exception(), "*EA* AssetLoader.getBasename: NotLoadedException"); //$NON-NLS-1$
			}
		}
		
		BDLocator locator = null;
		
		try	{
			locator = new BDLocator("bd://JAR:" + jarFileName); //$NON-NLS-1$		
		} catch (InvalidLocatorException ex) {
			DebugLog.getInstance().log(2, new Exception(), "*EA* AssetLoader.getBasename: InvalidLocatorException"); //$NON-NLS-1$
		}
		this.serviceDomain = new ServiceDomain();
		try {
			this.serviceDomain.attach(locator);
		} catch (Exception e1) {
			DebugLog.getInstance().log(2, new Exception(), "*EA* AssetLoader.getBasename: error while attaching locator to service domain"); //$NON-NLS-1$
			currentJar = "";
		}
		// Later jar loads build their full paths from this mount point.
		this.mountPath = this.serviceDomain.getMountPoint().getAbsolutePath();
	}
	
	/**
	 * Gives false both for a missing path and for any exception while checking; a null path makes
	 * the File constructor throw, which is caught here.
	 */
	public boolean fileExists(String file){
		try	{
			File f = new File(file);
			if(f.exists()){
				return true;
			}else{
				return false;
			}		
		}
		catch (Exception ex){
			return false;
		}
	}
}
