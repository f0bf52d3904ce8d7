/*
 * Keeps Setting objects by string id and carries track changes from one setting over to the
 * settings that depend on it. addSetting declares an id, records it in definition order, and fills
 * in track lists and counts. setStreams or defineTrackDefaultsWithFlags then set defaults, which
 * also resets the current selection. All access goes through getSetting, which creates and stores
 * a placeholder Setting for an unknown id, so lookups never yield null. applySetting and
 * setCurrentTrackCombination change current tracks, then updateSettingDependencies asks
 * PlaybackConfig.handler for dependent ids and their combinations and applies each through
 * updateTrackCombination.
 */
package com.dornerel.config;

import com.dornerel.bluray.OnOffState;
import com.dornerel.bluray.PlayerConstants;
import com.dornerel.media.DebugLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SettingsManager extends DependencyRegistry implements PlayerConstants
{

   /**
    * Ids passed to addSetting, in definition order and without duplicates; getSetting reads it
    * only to decide whether to log an undefined-id error, and logAllSettings walks it. Ids created
    * lazily by getSetting are not added here.
    */
   protected List deftinedSettingIds = new LinkedList();

   /**
    * Raw map from id to its Setting, filled only by getSetting on first lookup; no method here
    * removes entries.
    */
   private HashMap settingsById = new HashMap();


       
   /**
    * <p>Defines all important infos for the Setting with that settingId</p>
    * @param settingidString The ID of the Setting that is about to be defined.
    * <div style="color:red;">->Please make sure that you only set an ID once, since you might override an already existing 
    * Setting set!</div>
    * @param settingAudioStreams String Array with the AudioTracks
    * @param settingSubtitleStreams String Array with the Subtitle Streams
    * @param settingForcedSubtitleStreams String Array with the FORCED Subtitle Stream
    * @param settingAngleStreams String Array with the Angle Streams
    * @param settingThreeDAvailable Weahter there is 3D on this disk or not
    */
   public void addSetting(String settingidString, String[] settingAudioStreams, String[] settingSubtitleStreams, String[] settingForcedSubtitleStreams,String[] settingAngleStreams, boolean settingThreeDAvailable)
   {
      // A repeated id is only logged; execution continues and the track data below overwrite those
      // of the existing Setting.
      if (!deftinedSettingIds.contains(settingidString))
      {
         deftinedSettingIds.add(settingidString);
      }
      else
      {
         // handle like error
         DebugLog.getInstance().log(2, new Exception(), " >>WARNING<<  >>DOUBLECHECK<< -> Setting with that ID: " + settingidString + " - already was defined!!!");
      }
      
             
      // For a new id this first getSetting call creates the Setting; because the id was added to
      // the list just above, no undefined-id error is logged.
      Setting.setSettingId(this.getSetting(settingidString), settingidString);
      
      Setting.setAudioTracks(this.getSetting(settingidString), settingAudioStreams);
      // Each count comes from the length of the array just stored, e.g. audio streams
      // {"eng","deu","fra"} give audioAmount 3; a null array throws NullPointerException at
      // .length.
      Setting.setAudioAmount(this.getSetting(settingidString), Setting.getAudioTracks(this.getSetting(settingidString)).length);
      
      Setting.setSubtitleTracks(this.getSetting(settingidString), settingSubtitleStreams);
      Setting.setSubtitleAmount(this.getSetting(settingidString), Setting.getSubtitleTracks(this.getSetting(settingidString)).length);

      Setting.setForcedSubtitleTracks(this.getSetting(settingidString), settingForcedSubtitleStreams);
      Setting.setForcedSubtitleAmount(this.getSetting(settingidString), Setting.getForcedSubtitleTracks(this.getSetting(settingidString)).length);
      
      Setting.setAngleLanguages(this.getSetting(settingidString), settingAngleStreams);
      Setting.setAngleAmount(this.getSetting(settingidString), Setting.getAngleLanguages(this.getSetting(settingidString)).length);
      
      // HDR availability is not set here, so it keeps the constructor's false.
      Setting.setThreeDAvailable(this.getSetting(settingidString), settingThreeDAvailable);
   }

   /**
    * Returns the count taken from the subtitle array in addSetting, or 1 for an id that was never
    * defined, because the placeholder list has one entry.
    */
   public int getUpperLimit(String groupidString)
   {
      return Setting.getSubtitleAmount(this.getSetting(groupidString));
   }
    
   /**
    * Returns the forced-subtitle count, which is 0 if addSetting was never called for this id.
    */
   public int getLimitOffset(String groupidString)
   {
      return Setting.getForcedSubtitleAmount(this.getSetting(groupidString));
   }

   
   /**
    * Same as defineTrackDefaultsWithFlags with the HDR default fixed to false.
    */
   public void setStreams(String groupidString, int audioDefault, int subtitleDefault, boolean subtitlingDefault, int angleDefault, boolean threeDDefault)
   {
      defineTrackDefaultsWithFlags(groupidString, audioDefault, subtitleDefault, subtitlingDefault, angleDefault, threeDDefault, false);
   }


   /**
    * For each stream kind the default is written first and then read back into the current field,
    * so calling this discards any current selection made earlier. No range check is done and
    * dependencies are not updated; resume position, availability flags and track lists are
    * untouched.
    */
   public void defineTrackDefaultsWithFlags(String groupidString, int audioDefault, int subtitleDefault, boolean subtitlingDefault, int angleDefault, boolean threeDDefault, boolean hdrDefault)
   {

      Setting.setDefaultAudio(this.getSetting(groupidString), audioDefault);
      Setting.setCurrentAudio(this.getSetting(groupidString), Setting.getDefaultAudio(this.getSetting(groupidString)));

      Setting.setDefaultSubtitle(this.getSetting(groupidString), subtitleDefault);
      Setting.setCurrentSubtitle(this.getSetting(groupidString), Setting.getDefaultSubtitle(this.getSetting(groupidString)));


      Setting.setDefaultSubtitling(this.getSetting(groupidString), subtitlingDefault);
      Setting.setCurrentSubtitling(this.getSetting(groupidString), Setting.isDefaultSubtitling(this.getSetting(groupidString)));

      Setting.setDefaultAngle(this.getSetting(groupidString), angleDefault);
      Setting.setCurrentAngle(this.getSetting(groupidString), Setting.getDefaultAngle(this.getSetting(groupidString)));

      Setting.setDefaultThreeD(this.getSetting(groupidString), threeDDefault);
      Setting.setCurrentThreeD(this.getSetting(groupidString), Setting.isDefaultThreeD(this.getSetting(groupidString)));
        
      Setting.setDefaultHdr(this.getSetting(groupidString), hdrDefault);
      Setting.setCurrentHdr(this.getSetting(groupidString), Setting.isDefaultHdr(this.getSetting(groupidString)));

   }

   /**
    * After defineTrackDefaultsWithFlags this equals the default until a track change replaces it.
    */
   public int getCurrentAudio(String groupidString)
   {
      return Setting.getCurrentAudio(this.getSetting(groupidString));
   }


   public int getCurrentSubtitle(String groupidString)
   {
      return Setting.getCurrentSubtitle(this.getSetting(groupidString));
   }

      
   public boolean isCurrentSubtitling(String groupidString)
   {
      return Setting.isCurrentSubtitling(this.getSetting(groupidString));
   }

   public int getCurrentAngle(String groupidString)
   {
      return Setting.getCurrentAngle(this.getSetting(groupidString));
   }

   /**
    * Writes resumeChapter, the same field getResumeChapter reads, with no bounds check.
    */
   public void setLastChapter(String groupString, int chapterNum)
   {
      Setting.setResumeChapter(this.getSetting(groupString), chapterNum);       
   }

   public int getResumeChapter(String groupString)
   {
      return Setting.getResumeChapter(this.getSetting(groupString));       
   }

   public void setResumeTime(String groupString, int timepos)
   {
      Setting.setResumeTime(this.getSetting(groupString), timepos);       
   }

   public int getResumeTime(String groupString)
   {
      return Setting.getResumeTime(this.getSetting(groupString));       
   }

   /**
    * Unpacks a StreamSelection from the dependency handler into updateTrackCombination; called
    * only from updateSettingDependencies.
    */
   private void applyTrackCombination(String groupString, StreamSelection soundsettings)
   {
      updateTrackCombination(groupString, soundsettings.getAudioStream(), soundsettings.getSubtitleStream(), soundsettings.getSubtitling(), soundsettings.getAngle());
   }

/*--------------------------------------------------------------------------------------------------------------//
//			  SET THE SETTINGS MANAGER WITH A NEW TRACK COMBINATION	        //
//--------------------------------------------------------------------------------------------------------------*/
   
   public void updateTrackCombination(String groupString, int audioStream, int subtitleStream, OnOffState subtitling, int angle)
   {

      // defaultStateValue marks a numeric stream as left unchanged. Out-of-range numbers are
      // logged but still stored: with audioAmount 3, audioStream 5 logs an error and currentAudio
      // becomes 5, while 0 through 3 pass silently.
      if (audioStream != defaultStateValue)
      {
         if((audioStream<0)||(audioStream>Setting.getAudioAmount(this.getSetting(groupString))))
         {
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  - -> You are either trying to set a Audio \"minus\" StreamNumber or a StreamNumber bigger than the amount of Stream for that Setting");
         }
         Setting.setCurrentAudio(this.getSetting(groupString), audioStream);
      }
   
   
      if (subtitleStream != defaultStateValue)
      {
         // Same rule as audio: subtitle numbers from 0 up to subtitleAmount pass, anything else is
         // logged and stored anyway.
         if((subtitleStream<0)||(subtitleStream>Setting.getSubtitleAmount(this.getSetting(groupString))))
         {
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  - -> You are either trying to set a Subtitle \"minus\" StreamNumber or a StreamNumber bigger than the amount of Stream for that Setting");
         }
         Setting.setCurrentSubtitle(this.getSetting(groupString), subtitleStream);      
      }
           
   
      // keepState leaves subtitling as it is; any other state turns it on only when it equals
      // onState, so offState switches it off.
      if (subtitling.getStateValue() != keepState.getStateValue())
      {
         Setting.setCurrentSubtitling(this.getSetting(groupString),  subtitling.getStateValue() == onState.getStateValue() );

      }

   
      if (angle != defaultStateValue)
      {
         // Same rule for angles, checked against angleAmount.
         if((angle<0)||(angle>Setting.getAngleAmount(this.getSetting(groupString))))
         {
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<<  - -> You are either trying to set a Angle \"minus\" StreamNumber or a StreamNumber bigger than the amount of Stream for that Setting");
         }
               
         Setting.setCurrentAngle(this.getSetting(groupString), angle);
      }
           
      
      // Logs the requested values, including unchanged markers, not the values now stored. This
      // method does not call updateSettingDependencies, so a dependency update reaches only the
      // direct dependents of the origin and goes no further.
      DebugLog.getInstance().log(1, new Exception(), "DEPENDENCY UPDATE!! - - -> Dependency update for: "+ groupString+" executed." +
                                                                 "                           new Trackcombination set:"+
                                                                 "\t\t\t\t\t\t   -> Audio: "+audioStream+
                                                                 "\t\t\t\t\t\t   -> Subtitle: "+subtitleStream+
                                                                 "\t\t\t\t\t\t   -> Subtitling: "+subtitling+
                                                                 "\t\t\t\t\t\t   -> Angle: "+angle+" \n" );
   }


/*--------------------------------------------------------------------------------------------------------------//
//			 SETS THE CURRENT TRACK VALUES OF THE SETTING TO NEW VALUES AND UPDATES DEPENDENCIES  	        //
//--------------------------------------------------------------------------------------------------------------*/
   

   public void setCurrentTrackCombination(String groupString, int updateCurrentAudio, int updateCurrentSubtitle, boolean updateCurrentSubtitling, int updateCurrentAngle)
   {     


      // The four values are written without range checks or unchanged-marker handling; current 3D
      // and HDR are left as they are.
      Setting.setCurrentAudio(this.getSetting(groupString), updateCurrentAudio);
      Setting.setCurrentSubtitle(this.getSetting(groupString), updateCurrentSubtitle);
      Setting.setCurrentSubtitling(this.getSetting(groupString), updateCurrentSubtitling);
      Setting.setCurrentAngle(this.getSetting(groupString), updateCurrentAngle);

      DebugLog.getInstance().log(1, new Exception(), " - - -> new current Setting values of Setting: "+groupString+
        " \n        -> currentAudio: "+Setting.getCurrentAudio(this.getSetting(groupString))+
        " \n        -> currentSubtitle: "+Setting.getCurrentSubtitle(this.getSetting(groupString))+
        " \n        -> currentSubtitling: "+Setting.isCurrentSubtitling(this.getSetting(groupString))+
        " \n        -> currentAngle: "+Setting.getCurrentAngle(this.getSetting(groupString))+
        " \n        -> currentThreeD: "+Setting.isCurrentThreeD(this.getSetting(groupString))+
        " \n        -> currentHdr: "+Setting.isCurrentHdr(this.getSetting(groupString))+
        " \n");
      
      // Runs after the writes so dependents are computed from the new current values.
      updateSettingDependencies(groupString);   
      
   }



   /*-------------------------------------------------------------------------------*/
   //Checks if any dependencies has to be updated and updates them properly       //
   /*-------------------------------------------------------------------------------*/
   public void updateSettingDependencies(String originSetting)
   {
      DebugLog.getInstance().log(1, new Exception(), "-> updateSettingDependencies started");
      // The handler supplies the ids that depend on originSetting; null entries in that list are
      // skipped below.
      List updatedSettings = PlaybackConfig.handler.findDependencyKeys(originSetting);
      for(int jj = 0; jj < updatedSettings.size(); jj++)
      {
         String dependentSettingOrigin = (String) updatedSettings.get(jj);
         if (dependentSettingOrigin != null)
         {
            // The raw id is used to query the handler, while the id formatted by contentFormatter
            // is the one whose Setting gets updated.
            String dependentSettingContentFormatted = contentFormatter.getRegulatedSettingsId(dependentSettingOrigin);
            
            // The origin's boolean subtitling is turned into onState or offState because the
            // handler query takes an OnOffState.
            OnOffState dependentSettingOriginSubtitling;
            if(Setting.isCurrentSubtitling(this.getSetting(originSetting)))
            {
               dependentSettingOriginSubtitling = onState;
            }
            else
            {
               dependentSettingOriginSubtitling = offState;
            }

            // The origin's current values are read again on each iteration; when the handler
            // returns null nothing is applied and only a log line is written.
            StreamSelection soundsettings = PlaybackConfig.handler.getDependencyValues(dependentSettingOrigin,
                          Setting.getCurrentAudio(this.getSetting(originSetting)),
                          Setting.getCurrentSubtitle(this.getSetting(originSetting)),
                          dependentSettingOriginSubtitling ,
                          Setting.getCurrentAngle(this.getSetting(originSetting)));
            if (soundsettings != null)
            {
               DebugLog.getInstance().log(1, new Exception(), "DEPENDENCY UPDATE!! - - -> Dependency update for: "+ dependentSettingContentFormatted+
                                                                          "                           A dependencie for Origin Trackcombination of Origin Setting: "+originSetting +" was found."+
                                                                          "\t\t\t\t\t\t   -> OriginAudio: "+Setting.getCurrentAudio(this.getSetting(originSetting))+
                                                                          "\t\t\t\t\t\t   -> OriginSubtitle: "+Setting.getCurrentSubtitle(this.getSetting(originSetting))+
                                                                          "\t\t\t\t\t\t   -> OriginSubtitling: "+Setting.isCurrentSubtitling(this.getSetting(originSetting))+
                                                                          "\t\t\t\t\t\t   -> OriginAngle: "+Setting.getCurrentAngle(this.getSetting(originSetting))+" \n" );
               //we have a dependencieTrackcombination, so apply it
               applyTrackCombination(dependentSettingContentFormatted, soundsettings);
            }
            else
            {
               DebugLog.getInstance().log(1, new Exception(),"NO DEPENDENCY UPDATE!! --> NO dependency update for: " + dependentSettingContentFormatted + " executed, cause there was no"+
                                                                         "                           dependencie set for Trackcombination" +
                                                                         "\t\t\t\t\t\t   -> OriginAudio: "+Setting.getCurrentAudio(this.getSetting(originSetting))+
                                                                         "\t\t\t\t\t\t   -> OriginSubtitle: "+Setting.getCurrentSubtitle(this.getSetting(originSetting))+
                                                                         "\t\t\t\t\t\t   -> OriginSubtitling: "+Setting.isCurrentSubtitling(this.getSetting(originSetting))+
                                                                         "\t\t\t\t\t\t   -> OriginAngle: "+Setting.getCurrentAngle(this.getSetting(originSetting))+
                                                                         "\t\t\t\t\t\t   of Origin Setting: "+originSetting+" \n");
            }
         }
      }
      DebugLog.getInstance().log(1, new Exception(), "-> updateSettingDependencies finished");
   }

   /**
    * Merges requested values with the current ones and applies the result with dependency
    * propagation. A null group id skips everything but the two log lines.
    */
   public void applySetting(String groupString, int updateAudio, int updateSubtitle, OnOffState updateSubtitling, int updateAngle)
   {
      DebugLog.getInstance().log(1, new Exception(), "-> applySettingsToSettingsManagerWithDependencieUpdate for Setting: "+groupString + " started");

      if (groupString != null)
      {
         //Buffer current values in case something would be skipped
         int bufferCurrentAudio = getCurrentAudio(groupString);         
         int bufferCurrentSubtitle = getCurrentSubtitle(groupString);
         boolean bufferCurrentSubtitling = isCurrentSubtitling(groupString);
         int bufferCurrentAngle = getCurrentAngle(groupString);

         //check if there were changes / if not use current value
         if (updateSubtitling.getStateValue() != keepState.getStateValue())
         {
            bufferCurrentSubtitling = updateSubtitling.getStateValue() > keepState.getStateValue() ;
         } 

         // Each int replaces the current value only when it is greater than defaultStateValue, so
         // the marker and anything below it keep the buffered value. Subtitling is on for onState,
         // off for any other non-keep state, and buffered for keepState. There is no range logging
         // here, unlike updateTrackCombination; setCurrentTrackCombination then updates
         // dependents.
         setCurrentTrackCombination(groupString,
                                    updateAudio > defaultStateValue ? updateAudio : bufferCurrentAudio,
                                    updateSubtitle > defaultStateValue ? updateSubtitle : bufferCurrentSubtitle,
                                    updateSubtitling.getStateValue() != keepState.getStateValue() ? updateSubtitling.getStateValue() == onState.getStateValue() : bufferCurrentSubtitling,
                                    updateAngle > defaultStateValue ? updateAngle : bufferCurrentAngle);

      }      
      DebugLog.getInstance().log(1, new Exception(), "-> applySettingsToSettingsManagerWithDependencieUpdate for Setting: "+groupString + " finished");
   }

   
   protected void logAllSettings()
   {
      String current;
      // Walks only ids defined through addSetting, in definition order; Settings created lazily by
      // getSetting for undefined ids are not logged.
      for(int sd = 0; sd < deftinedSettingIds.size() ; sd++)
      {
         current =(String)deftinedSettingIds.get(sd);
         DebugLog.getInstance().log(1, new Exception(), "###################################################################################### \n");
         DebugLog.getInstance().log(1, new Exception(), "############### SettingId: "+Setting.getSettingId(this.getSetting(current)) + "");
         DebugLog.getInstance().log(1, new Exception(), "-> defaultAudio: "+Setting.getDefaultAudio(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> defaultSubtitle: "+Setting.getDefaultSubtitle(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> defaultSubtitling: "+Setting.isDefaultSubtitling(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> defaultAngle: "+Setting.getDefaultAngle(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> defaultThreeD: "+Setting.isDefaultThreeD(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> defaultHdr: "+Setting.isDefaultHdr(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> isStillDefault: "+Setting.isStillDefault(this.getSetting(current))+ "");

         DebugLog.getInstance().log(1, new Exception(), "-> currentAudio: "+Setting.getCurrentAudio(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> currentSubtitle: "+Setting.getCurrentSubtitle(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> currentSubtitling: "+Setting.isCurrentSubtitling(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> currentAngle: "+Setting.getCurrentAngle(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> currentThreeD: "+Setting.isCurrentThreeD(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> currentHdr: "+Setting.isCurrentHdr(this.getSetting(current))+ "");

         DebugLog.getInstance().log(1, new Exception(), "-> ettingResumeChapter: "+Setting.getResumeChapter(this.getSetting(current))+ "");
         DebugLog.getInstance().log(1, new Exception(), "-> settingResumeTime: "+Setting.getResumeTime(this.getSetting(current))+ "");

         // Each list is printed entry by entry, followed by its stored count, so a count out of
         // step with its array shows up in this output.
         for(int n = 0; n < Setting.getAudioTracks(this.getSetting(current)).length ; n++)
            DebugLog.getInstance().log(1, new Exception(), " -> Audio "+n+": "+Setting.getAudioTracks(this.getSetting(current))[n] );

         DebugLog.getInstance().log(1, new Exception(), " -> settingsAudioAmount: "+Setting.getAudioAmount(this.getSetting(current))+ "" );

         for(int n = 0; n < Setting.getSubtitleTracks(this.getSetting(current)).length ; n++)
            DebugLog.getInstance().log(1, new Exception(), " -> Subtitle "+n+": "+Setting.getSubtitleTracks(this.getSetting(current))[n] );

         DebugLog.getInstance().log(1, new Exception(), " -> settingsSubtitleAmountIncludingForced: "+Setting.getSubtitleAmount(this.getSetting(current)) + "");
               
         for(int n = 0; n < Setting.getForcedSubtitleTracks(this.getSetting(current)).length ; n++)
            DebugLog.getInstance().log(1, new Exception(), " -> ForcedSubtitle "+n+": "+Setting.getForcedSubtitleTracks(this.getSetting(current))[n] );

         DebugLog.getInstance().log(1, new Exception(), " -> settingsForcedSubtitleAmount: "+Setting.getForcedSubtitleAmount(this.getSetting(current)) + "");

         for(int n = 0; n < Setting.getAngleLanguages(this.getSetting(current)).length ; n++)
            DebugLog.getInstance().log(1, new Exception(), " -> AngleLanguage "+n+": "+Setting.getAngleLanguages(this.getSetting(current))[n] );

         DebugLog.getInstance().log(1, new Exception(), " -> settingsAngleAmount: "+Setting.getAngleAmount(this.getSetting(current)) + "");

         DebugLog.getInstance().log(1, new Exception(), " -> threeDAvaliable: "+Setting.isThreeDAvailable(this.getSetting(current)) + "");
         DebugLog.getInstance().log(1, new Exception(), "-> hdrAvaliable: "+Setting.isHdrAvailable(this.getSetting(current)) + "");

         DebugLog.getInstance().log(1, new Exception(), "-> saveAudioConfiguration: "+Setting.isSaveAudioConfiguration(this.getSetting(current)) + "");
         DebugLog.getInstance().log(1, new Exception(), "-> saveSubtitleConfiguration: "+Setting.isSaveSubtitleConfiguration(this.getSetting(current)) + "");
         DebugLog.getInstance().log(1, new Exception(), "-> saveSubtitlingConfiguration: "+Setting.isSaveSubtitlingConfiguration(this.getSetting(current)) + "");
         DebugLog.getInstance().log(1, new Exception(), "-> saveAngleConfiguration: "+Setting.isSaveAngleConfiguration(this.getSetting(current)) + "");
         

         DebugLog.getInstance().log(1, new Exception(), " ########################################## END  of Definition for SettingId: "+Setting.getSettingId(this.getSetting(current)));    
      }    
   }
   

   /**
    * Never returns null: an unknown id gets a new placeholder Setting that is stored, so later
    * calls return the same object and values written to it persist. The error is logged only on
    * that first creation and only if addSetting has not yet recorded the id; calling this before
    * addSetting logs once, after which addSetting fills in the same object.
    */
   private Setting getSetting (String settinIdString)
   {
      
      Setting setting = (Setting)this.settingsById.get(settinIdString);
      if(setting==null)
      {
         // SettingsManager.this is the same object as this here; the new Setting keeps it as its
         // manager.
         setting = new Setting(SettingsManager.this, settinIdString);
         this.settingsById.put(settinIdString, setting);
         
         
         if(!deftinedSettingIds.contains(settinIdString))
         {
            DebugLog.getInstance().log(2, new Exception(), " >>ERROR<< -> Requested Setting with that ID: " + settinIdString + " - has not been defined, or not been defined yet!!!");
         }
      }
      
      return setting;
      
   }
   
}
