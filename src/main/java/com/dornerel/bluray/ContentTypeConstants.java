/*
 * Declares the shared StdContentType instances, and because the interface extends PlayerConstants,
 * implementers also get the formatter, state and rectangle constants. Only five index values occur
 * here: 0xFFFF, 2, 1, 0 and -999. Several constants share each value, so only the title tells two
 * constants apart.
 */
package com.dornerel.bluray;

public interface ContentTypeConstants extends PlayerConstants {
 
    /**
     * 0xFFFF is the int 65535, used only by preMlspHeader, mlspMenu and loadingScreenMlspMenuSet.
     */
    final StdContentType preMlspHeader                     = new StdContentType(0xFFFF, "PreMlspHeaderPL");
    final StdContentType mlspMenu                          = new StdContentType(0xFFFF, "MlspMenuPL");
    /**
     * Every TmAllowed and TmProhibited pair in this file uses 2 for the allowed form and 1 for the
     * prohibited form.
     */
    final StdContentType postMlspHeaderTmAllowed           = new StdContentType(2, "CTypePostMlspHeaderTmAllowed");
    final StdContentType postMlspHeaderTmProhibited        = new StdContentType(1, "CTypePostMlspHeaderTmProhibited");
    final StdContentType adsMenuContentTmAllowed           = new StdContentType(2, "CTypeAdsMenuContentTmAllowed");
    final StdContentType adsMenuContentTmProhibited        = new StdContentType(1, "CTypeAdsMenuContentTmProhibited");
    
    final StdContentType topMenu                           = new StdContentType(0, "TopMenuPL");
    final StdContentType secondaryMenuTmAllowed            = new StdContentType(2, "CTypeSecondaryMenuTmAllowed");
    final StdContentType secondaryMenuTmProhibited         = new StdContentType(1, "CTypeSecondaryMenuTmProhibited");
    
    final StdContentType mainTmAllowed                     = new StdContentType(2, "CTypeMainTmAllowed");
    final StdContentType mainTmProhibited                  = new StdContentType(1, "CTypeMainTmProhibited");
    final StdContentType secondaryMainTmAllowed            = new StdContentType(2, "CTypeSecondaryMainTmAllowed");
    final StdContentType secondaryMainTmProhibited         = new StdContentType(1, "CTypeSecondaryMainTmProhibited");
    
    /**
     * -999 is shared by these three constants and by no other constant here.
     */
    final StdContentType forerunContent                    = new StdContentType(-999, "ForerunContentPL");
    final StdContentType tailingsContent                   = new StdContentType(-999, "TailingsContentPL");
    final StdContentType loadingScreenAdditionalMenuSet    = new StdContentType(-999, "CTypeLoadingScreenAdditionalMenuSet");
    final StdContentType tailingWarningsTmAllowed          = new StdContentType(2, "CTypeTailingWarningsTmAllowed");
    final StdContentType tailingWarningsTmProhibited       = new StdContentType(1, "CTypeTailingWarningsTmProhibited");
    
    final StdContentType loadingScreenMlspMenuSet          = new StdContentType(0xFFFF, "CTypeLoadingScreenMlspMenuSet");
    /**
     * This constant also uses 1, the same index as the prohibited variants.
     */
    final StdContentType loadingScreenTopMenuMenuSet       = new StdContentType(1, "CTypeLoadingScreenTopMenuMenuSet");
 
}
