/*
 * Process-wide store, reached through getInstance, for images in one HashMap and HSound objects in
 * another. put adds an image under a key and adds its estimated byte size to a running total, and
 * get looks an image up by key. flushImages calls flush on every cached image but leaves the map
 * entries in place. disposeSounds disposes every stored sound.
 */
package com.dornerel.media;

import java.awt.Image;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.havi.ui.HSound;

public class ImageCache {
	
	private static ImageCache instance;
	
	private HashMap images;
	private HashMap sounds;
	
	private int cacheSize;
	
	private int cacheLimit = 42467328;
	
	//------------------  SINGLETON CONST --------------------//	
	
	private ImageCache() {
		images = new HashMap();
		sounds = new HashMap();
	}
	
	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;	
	}
	
	public void put(String key, Image image) {
		
		int imgSize = imageSize(image);
		
		// A duplicate key replaces the earlier image, yet cacheSize still grows by the new image's
		// size.
		images.put(key,image);
		accountSize(image);
		
	}
	
	public Image get (String key) {
		Image result = null;
		
		try {
			result = (Image)images.get(key);
		} catch (Exception e) {
			result = null;
		} 
		
		return result;
	}
	
	public void flushImages () {
		Set imgKeys = images.keySet();
		Iterator it = imgKeys.iterator(); 	
		String key;
			
		while(it.hasNext()) { 
	        key = (String)it.next();
	        ((Image)images.get(key)).flush();
		}		
	}
	
	public void disposeSounds () {
		Set soundKeys = sounds.keySet();
		Iterator it = soundKeys.iterator(); 	
		String key;
			
		while(it.hasNext()) { 
	        key = (String)it.next();
	        ((HSound)sounds.get(key)).dispose();
		}		
	}
	
	private void accountSize(Image image) {
		cacheSize += imageSize(image);
	}
	
	private int imageSize(Image image) {		
		// Estimates four bytes per pixel: a 100 by 50 image counts as 20000.
		return 4 * (image.getWidth(null) * image.getHeight(null)); 
	}
	
	
}
