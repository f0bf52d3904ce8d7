/*
 * Keeps one lazily created instance that maps scenes by label and tracks the current scene, moving
 * the highlight from the old current scene to the new one.
 */
package com.dornerel.media;

import java.util.HashMap;

public class SceneManager {
	
	private static SceneManager instance;
	
	private HashMap scenes;
	
	private Scene currentScene;
	
	private SceneManager(){
		this.scenes = new HashMap();
		this.currentScene = null;
	}
	
	public static SceneManager getInstance(){
		if(instance == null){
			instance = new SceneManager();
		}
		return instance;
	}
	
	public Scene getCurrentScene(){
		return this.currentScene;
	}
	
	public void setCurrentScene(Scene _scene){
		if(this.currentScene == null){
			this.currentScene = _scene;
			this.currentScene.highlight();
		}else{
			// Passing the current scene again returns early without a repeat highlight; a
			// different scene deselects the old one first.
			if(this.currentScene == _scene){
				return;
			}
			else{
				this.currentScene.deselect();
				this.currentScene = _scene;
				this.currentScene.highlight();
			}
		}
	}
	
	/**
	 * Saves a reference to a scene.
	 * @param _scene The scene to register for navigation.
	 */
	public void registerScene(Scene _scene){
		if(_scene != null){
			// A scene whose label is already registered replaces the earlier entry.
			this.scenes.put(_scene.getLabel(), _scene);
		}
	}
	
	public Scene getScene(String _name){
		Object returnedScene = this.scenes.get(_name);
		if(returnedScene != null){
			return (Scene)returnedScene;
		}
		return null;
	}
}
