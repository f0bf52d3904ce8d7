/*
 * Abstract base that stores an Xlet context and label, hint and action-name strings through plain
 * setters, and inherits the constants of PlayerConstants.
 */
package com.dornerel.media;

import javax.tv.xlet.XletContext;

import com.dornerel.bluray.PlayerConstants;

public abstract class XletBase implements PlayerConstants{
    
    private String label;
    private String hint;
    private String actionName;

    /**
     * Stays null until setXletContext is called.
     */
    private XletContext xletContext = null;
    
    public void setXletContext(XletContext _context){
        this.xletContext = _context;
    }
    
    
    public void setLabel(String _label){
        this.label = _label;
    }
    
    
    public void setHint(String _hint){
        this.hint = _hint;
    }
    
    public void setActionName(String _actionName){
        this.actionName = _actionName;
    }
    
}
