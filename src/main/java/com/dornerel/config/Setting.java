/*
 * Holds the state of one playback setting identified by an id. That state is the name lists for
 * audio, subtitle, forced-subtitle and angle tracks with their counts, 3D and HDR availability, a
 * default and a current selection for each stream kind, a resume chapter and time, and four save
 * flags. Every accessor is a package-private static method that takes the Setting as its first
 * argument, so code in this package, SettingsManager, does all reads and writes. Each count is a
 * field of its own and matches its array only when the caller sets it after the array, as
 * SettingsManager.addSetting does.
 */
package com.dornerel.config;

import java.io.Serializable;

public class Setting implements Serializable
{
   private String settingId;

   private String[] audioTracks;
   /**
    * Stored separately from audioTracks.length; setAudioTracks leaves it unchanged, so it goes out
    * of step unless setAudioAmount follows.
    */
   private int audioAmount;
      
   private String[] subtitleTracks;
   private int subtitleAmount;

   
   /**
    * Starts as an empty array, so forcedSubtitleAmount is 0 until addSetting supplies a real list.
    */
   private String[] forcedSubtitleTracks;
   private int forcedSubtitleAmount;


   private String[] angleLanguages;
   private int angleAmount;
       
        
   private boolean threeDAvailable;        
   private boolean hdrAvailable;        
    
   
    
    
   /**
    * Default selections, written by SettingsManager.defineTrackDefaultsWithFlags, which also
    * copies each one into the matching current field below.
    */
   private int defaultAudio;
   private int defaultSubtitle;
   private boolean defaultSubtitling;
   private int defaultAngle;
   private boolean defaultThreeD;
   private boolean defaultHdr;

   private boolean stillDefault;
   
   /**
    * Live selections; updateTrackCombination and setCurrentTrackCombination change these without
    * touching the defaults.
    */
   private int currentAudio;
   private int currentSubtitle;
   private boolean currentSubtitling;
   private int currentAngle;
   private boolean currentThreeD;
   private boolean currentHdr;


   /**
    * Resume position; both start at 0 and are stored and returned with no range check.
    */
   private int resumeChapter;
   private int resumeTime;


   private boolean saveAudioConfiguration;
   private boolean saveSubtitleConfiguration;
   private boolean saveSubtitlingConfiguration;
   private boolean saveAngleConfiguration;
    
   /**
    * Owning manager handed in by the constructor and never reassigned.
    */
   final SettingsManager manager;
    
   /**
    * Package-private, so instances are created from this package, by SettingsManager.getSetting.
    * Every field gets a placeholder: one-entry track lists for audio, subtitles and angles, and an
    * empty forced list. Each int selection defaults to 1. All booleans are false except the save
    * flags and stillDefault. With one-entry lists, the default of 1 equals the track count, which
    * is the highest number updateTrackCombination accepts without logging an error.
    */
   Setting(SettingsManager manager, String settingId)
   {

      this.manager = manager;
      this.settingId = "UNDEFINED_String";

      
      this.audioTracks = new String[]{"UND"};
      this.audioAmount = audioTracks.length;
            
      this.subtitleTracks = new String[]{"UND"};
      this.subtitleAmount = subtitleTracks.length;
        
        
      this.forcedSubtitleTracks = new String[]{};
      this.forcedSubtitleAmount = forcedSubtitleTracks.length;
        
        
      this.angleLanguages = new String[]{"UND"};
      this.angleAmount = angleLanguages.length;
        
        
      this.threeDAvailable = false;
      this.hdrAvailable = false;
        
        
        
      this.defaultAudio = 1;
      this.defaultSubtitle = 1;
      this.defaultSubtitling = false;
      this.defaultAngle = 1;
      this.defaultThreeD = false;
      this.defaultHdr = false;

      this.stillDefault = true;

      // Current values copy the defaults just set, so a new Setting reports its defaults as its
      // current selection.
      this.currentAudio = defaultAudio;
      this.currentSubtitle = defaultSubtitle;
      this.currentSubtitling = defaultSubtitling;
      this.currentAngle = defaultAngle;
      this.currentThreeD = defaultThreeD;
      this.currentHdr = defaultHdr;
        
        
      this.resumeChapter = 0;
      this.resumeTime = 0;
        
        
      this.saveAudioConfiguration = true;
      this.saveSubtitleConfiguration = true;
      this.saveSubtitlingConfiguration = true;
      this.saveAngleConfiguration = true;

      // Replaces the placeholder id assigned at the top, so after construction the stored id is
      // the constructor argument.
      this.settingId = settingId;
   }


   static void setSettingId (Setting setting, String settingId) 
   {
       setting.settingId = settingId;
   }

   /**
    * Stores the caller's array reference as given; audioAmount is not derived from it and must be
    * set separately afterwards.
    */
   static void setAudioTracks (Setting setting, String[] audioTracks) 
   {
       setting.audioTracks = audioTracks;
   }

   static String[] getAudioTracks (Setting setting) 
   {
       return setting.audioTracks;
   }

   static void setAudioAmount (Setting setting, int audioAmount) 
   {
       setting.audioAmount = audioAmount;
   }

   static void setSubtitleTracks (Setting setting, String[] subtitleTracks) 
   {
       setting.subtitleTracks = subtitleTracks;
   }

   static String[] getSubtitleTracks (Setting setting) 
   {
       return setting.subtitleTracks;
   }

   static void setSubtitleAmount (Setting setting, int subtitleAmount) 
   {
       setting.subtitleAmount = subtitleAmount;
   }

   static void setForcedSubtitleTracks (Setting setting, String[] forcedSubtitleTracks) 
   {
       setting.forcedSubtitleTracks = forcedSubtitleTracks;
   }

   static String[] getForcedSubtitleTracks (Setting setting) 
   {
       return setting.forcedSubtitleTracks;
   }

   static void setForcedSubtitleAmount (Setting setting, int forcedSubtitleAmount) 
   {
       setting.forcedSubtitleAmount = forcedSubtitleAmount;
   }

   /**
    * Same pattern as the audio setters: the array and angleAmount are independent fields kept in
    * step only by the caller.
    */
   static void setAngleLanguages (Setting setting, String[] angleLanguages) 
   {
       setting.angleLanguages = angleLanguages;
   }

   static String[] getAngleLanguages (Setting setting) 
   {
       return setting.angleLanguages;
   }

   static void setAngleAmount (Setting setting, int angleAmount) 
   {
       setting.angleAmount = angleAmount;
   }

   static void setThreeDAvailable (Setting setting, boolean threeDAvailable) 
   {
       setting.threeDAvailable = threeDAvailable;
   }

 static int getAudioAmount (Setting setting) 
   {
       return setting.audioAmount;
   }
   
   static int getSubtitleAmount (Setting setting) 
   {
       return setting.subtitleAmount;
   }
   
   static int getForcedSubtitleAmount (Setting setting) 
   {
       return setting.forcedSubtitleAmount;
   }

   static int getAngleAmount (Setting setting) 
   {
       return setting.angleAmount;
   }

   static boolean isThreeDAvailable (Setting setting) 
   {
       return setting.threeDAvailable;
   }


   static boolean isHdrAvailable (Setting setting) 
   {
       return setting.hdrAvailable;
   }



   static boolean isSaveAudioConfiguration (Setting setting) 
   {
       return setting.saveAudioConfiguration;
   }
   
   static boolean isSaveSubtitleConfiguration (Setting setting) 
   {
       return setting.saveSubtitleConfiguration;
   }

   static boolean isSaveSubtitlingConfiguration (Setting setting) 
   {
       return setting.saveSubtitlingConfiguration;
   }

   static boolean isSaveAngleConfiguration (Setting setting) 
   {
       return setting.saveAngleConfiguration;
   }





   static void setDefaultAudio (Setting setting, int defaultAudio) 
   {
       setting.defaultAudio = defaultAudio;
   }

   static int getDefaultAudio (Setting setting) 
   {
       return setting.defaultAudio;
   }

   /**
    * No range check is done here; the only check is in SettingsManager.updateTrackCombination, and
    * it only logs.
    */
   static void setCurrentAudio (Setting setting, int currentAudio) 
   {
       setting.currentAudio = currentAudio;
   }

   
   static void setDefaultSubtitle (Setting setting, int defaultSubtitle) 
   {
       setting.defaultSubtitle = defaultSubtitle;
   }

   static int getDefaultSubtitle (Setting setting) 
   {
       return setting.defaultSubtitle;
   }

   static void setCurrentSubtitle (Setting setting, int currentSubtitle) 
   {
       setting.currentSubtitle = currentSubtitle;
   }

   
   static void setDefaultSubtitling (Setting setting, boolean defaultSubtitling) 
   {
       setting.defaultSubtitling = defaultSubtitling;
   }

   static boolean isDefaultSubtitling (Setting setting) 
   {
       return setting.defaultSubtitling;
   }

   static void setCurrentSubtitling (Setting setting, boolean currentSubtitling) 
   {
       setting.currentSubtitling = currentSubtitling;
   }


   
   static void setDefaultAngle (Setting setting, int defaultAngle) 
   {
       setting.defaultAngle = defaultAngle;
   }

   static int getDefaultAngle (Setting setting) 
   {
       return setting.defaultAngle;
   }

   static void setCurrentAngle (Setting setting, int currentAngle) 
   {
       setting.currentAngle = currentAngle;
   }

   
  static void setDefaultThreeD (Setting setting, boolean defaultThreeD) 
   {
       setting.defaultThreeD = defaultThreeD;
   }

   static boolean isDefaultThreeD (Setting setting) 
   {
       return setting.defaultThreeD;
   }

   static void setCurrentThreeD (Setting setting, boolean currentThreeD) 
   {
       setting.currentThreeD = currentThreeD;
   }



   static void setDefaultHdr (Setting setting, boolean defaultHdr) 
   {
       setting.defaultHdr = defaultHdr;
   }

   static boolean isDefaultHdr (Setting setting) 
   {
       return setting.defaultHdr;
   }

   static void setCurrentHdr (Setting setting, boolean currentHdr) 
   {
       setting.currentHdr = currentHdr;
   }



   static boolean isStillDefault (Setting setting) 
   {
       return setting.stillDefault;
   }

   
   static int getCurrentAudio (Setting setting) 
   {
       return setting.currentAudio;
   }

   static int getCurrentSubtitle (Setting setting) 
   {
       return setting.currentSubtitle;
   }

   static boolean isCurrentSubtitling (Setting setting) 
   {
       return setting.currentSubtitling;
   }

   static int getCurrentAngle (Setting setting) 
   {
       return setting.currentAngle;
   }



   static void setResumeChapter (Setting setting, int resumeChapter) 
   {
       setting.resumeChapter = resumeChapter;
   }

   static int getResumeChapter (Setting setting) 
   {
       return setting.resumeChapter;
   }



   static void setResumeTime (Setting setting, int resumeTime) 
   {
       setting.resumeTime = resumeTime;
   }

   static int getResumeTime (Setting setting) 
   {
       return setting.resumeTime;
   }


   static boolean isCurrentThreeD (Setting setting) 
   {
       return setting.currentThreeD;
   }

   static boolean isCurrentHdr (Setting setting) 
   {
       return setting.currentHdr;
   }
   
   
   /**
    * Returns the id given to the constructor, or the last one stored by setSettingId;
    * logAllSettings prints it as the heading of each block.
    */
   static String getSettingId (Setting setting) 
   {
       return setting.settingId;
   }
    
}
