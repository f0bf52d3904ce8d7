package com.dornerel.media;

import java.awt.Font;
import java.awt.Toolkit;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.havi.ui.HScene;

import com.dornerel.config.PlaybackConfig;

/**
 * Singleton logger that writes to stdout and, in on-screen mode, draws lines onto the HScene given
 * to setScene.
 */
public class DebugLog { 

    private static String logPrefix = "###"; 
	private static DebugLog instance;
	
	/**
	 * Both flags are off by default, so nothing is logged until setEnabled(true) is called.
	 */
	private boolean enabled = false;
	private boolean onScreen = false;
	private int screenY = 40;
	private HScene scene;
	
	private DebugLog() { 
		
	}
	
	public static DebugLog getInstance() {
		if (instance == null)
			instance = new DebugLog();
			
		return instance;
	}

	/**
	 * @param scene
	 */
	public void setScene(HScene scene) {
		this.scene = scene;
	}
	
	/**
	 * Paints translucent grey over 1600 by 1080 (alpha 175 of 255) rather than erasing, then
	 * restarts text at the top.
	 */
	public void clearOverlay() {
		
		if (onScreen) {
			//  this may need to be changed, depending on scene implementation
			java.awt.Graphics g = scene.getGraphics();
			java.awt.Graphics2D g2d = (java.awt.Graphics2D)g;
			
			g2d.setColor(new java.awt.Color(127,127,127,175));  //  clears screen with significant trans
			g2d.fillRect(0,0,1600,1080);
			g.dispose();
			
			screenY = 40;
		}
		
	}
		
	/**
	 * 
	 * @param logLevel Level of the message; lower levels than the configured one are skipped
	 * @param logMessage Message to write to debug stream
	 * @param e An Exception to pass in for current code position retrieval  
	 */
	public void log(int logLevel, Exception e, String logMessage) { 
		
		// Levels used here are 0 to 2. A message below PlaybackConfig.minLogLevel is dropped.
		if (!enabled || logLevel < PlaybackConfig.minLogLevel ) return;
	
		String codePosition;
		StringWriter stringWriter = new StringWriter(); 
		e.printStackTrace( new PrintWriter(stringWriter));
		// The caller creates the Exception, so the trace's second line is the caller's frame. That
		// line becomes the code position.
		int start = stringWriter.toString().indexOf("\n")+1; 
		int stop =  stringWriter.toString().indexOf("\n",start);  
		codePosition =  " CodePosition >======> "+stringWriter.toString().substring(start, stop);
		
		boolean displayMessage = true;  
		 
		String  logMsg = ""; //$NON-NLS-1$
		if (PlaybackConfig.logCodePosition)
			logMsg = logPrefix+logMessage+codePosition;
		else
			logMsg = logPrefix+logMessage;
		
		// The filter suppresses matching messages; it does not select them.
		if (PlaybackConfig.logFilterEnabled && logMessage.indexOf(PlaybackConfig.logFilter) != -1) {
			displayMessage = false;
		}
		
		if (displayMessage) {			
			System.out.println(logMsg);
			
			//  this may need to be changed, depending on scene implementation
			if (onScreen) {
				// Lines advance 20 pixels from 40, so 48 lines (baselines 40 to 980) fit before
				// the overlay is cleared.
				if (screenY >= 1000)
					clearOverlay();
				
				java.awt.Graphics g = scene.getGraphics();
				java.awt.Graphics2D g2d = (java.awt.Graphics2D)g;
				
				g2d.setColor(java.awt.Color.white);
				Font f = new Font("Serif", Font.PLAIN, 12);
				
				g2d.setFont(f);
				g2d.drawString(logMsg,20,screenY);
				
				Toolkit.getDefaultToolkit().sync();
				g.dispose();
				
				screenY += 20;
			} 

		}
		
	}
	
	/**
	 * Lighter variant with no code position, and the text filter is not applied.
	 */
	public void log(int logLevel, String logMessage) {
		
		if (!enabled || logLevel < PlaybackConfig.minLogLevel ) return;
		
		System.out.println(logPrefix+logMessage);
		
		//  this may need to be changed, depending on scene implementation
		if (onScreen) {
			if (screenY >= 1000)
				clearOverlay();
			
			java.awt.Graphics g = scene.getGraphics();
			java.awt.Graphics2D g2d = (java.awt.Graphics2D)g;
			
			g2d.setColor(java.awt.Color.white);
			Font f = new Font("Serif", Font.PLAIN, 12);
			
			g2d.setFont(f);
			g2d.drawString(logPrefix+logMessage,20,screenY);
			
			Toolkit.getDefaultToolkit().sync();
			g.dispose();
			
			screenY += 20;
		} 
	}
	
	/**
	 * @param state If true, log will print out console messages
	 *
	 */
	public void setEnabled(boolean state) {
		enabled = state;
	}
	
	public void setOnScreen(boolean state) {
		onScreen = state;
	}
}
