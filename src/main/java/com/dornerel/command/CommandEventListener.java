/*
 * Declares the callbacks a command answers: five navigation-key handlers that receive the caller,
 * navigation handler and scene, and nine handlers without arguments for media, selection and
 * pop-up events. AbstractCommand implements this interface, so every concrete command must provide
 * all fourteen alongside execute and undo.
 */
package com.dornerel.command;

import com.dornerel.media.Activatable;
import com.dornerel.media.CompositeWidget;
import com.dornerel.media.NavigationHandler;

/**
 * <p>Title: Command Design Pattern</p>
 *
 */
public interface CommandEventListener {
  void onButtonDown(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene);
  void onButtonKeyUp(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene);
  void onButtonKeyDown(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene);
  void onButtonKeyLeft(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene);
  void onButtonKeyRight(Activatable poCaller, NavigationHandler poNavHandler, CompositeWidget playerScene);
  void onMediaPresented();
  void onStart();
  void onStopByRequest();
  void onEndOfMedia();
  void onMediaTimePositionChanged();
  void onRateChange();
  void onSelectionComplete();
  void onPreCommandToPlPlaybackStart();
  void onPopUpPressedInPl();
}
