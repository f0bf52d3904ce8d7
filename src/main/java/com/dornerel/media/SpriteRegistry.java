/*
 * Keeps one lazily created registry that maps keys to Theme objects, and looks a theme up by its
 * key.
 */
package com.dornerel.media;

import java.util.HashMap;

/**
 * Holds the sprite fonts (<code>Theme</code>s) by their key.
 */
public class SpriteRegistry {
	
	private static SpriteRegistry instance;
	
	private HashMap themes;
	
	//------------------  SINGLETON CONST --------------------//	
	
	private SpriteRegistry() {
		themes = new HashMap();
	}
	
	/**
	 * The first call creates the registry; every later call returns that same object.
	 */
	public static SpriteRegistry getInstance() {
		if (instance == null) {
			instance = new SpriteRegistry();
		}
		return instance;	
	}
	
	public Theme getTheme(String key) {
		// Gives null for a key with no theme.
		return (Theme) themes.get(key);
	}
}
