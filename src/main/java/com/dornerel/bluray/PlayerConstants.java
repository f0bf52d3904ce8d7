/*
 * Gives implementers one shared id formatter, on, off and keep OnOffState instances, the keep
 * value 0, and a 1920x1080 rectangle at the origin.
 */
package com.dornerel.bluray;

import java.awt.Rectangle;

public interface PlayerConstants extends BlurayVfsConstants {
 
    final ContentIdFormatter contentFormatter  = new ContentIdFormatter();
    
    final OnOffState onState =  new OnOffState(true);
    final OnOffState offState =  new OnOffState(false);
    final OnOffState keepState =  new OnOffState();
    
    public final int defaultStateValue = keepState.getStateValue();
    
    final Rectangle fullHdRectangle = new Rectangle(0,0,1920,1080);

}
