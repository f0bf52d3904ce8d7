/*
 * Declares the shared BridgeRule instances as implicitly public static final fields, each built
 * once when the interface is initialized, and each constructor call also computes formattedId
 * through PlayerConstants.contentFormatter. Every id here is below 1000, so padNumber always adds
 * at least two zeros, for example 353 becomes "00353" and 21 becomes "00021". No two constants
 * share an id, but field order does not follow id order, so code that finds a rule by id has to
 * compare bdId values rather than rely on position.
 */
package com.dornerel.bluray;

public interface BridgeRuleConstants  {
 
	/**
	 * Id 0 is the only id below 10, so it takes the four-zero branch and formats as "00000".
	 */
	final BridgeRule regionCodeWarning  = new BridgeRule(0, "PlStdRegionCodeWarning");
	
	/**
	 * Ids 995 to 998 form a block apart from all the others, declared in the order 995, 996, 998,
	 * 997.
	 */
	final BridgeRule blackAdsMenuLoading  = new BridgeRule(995, "PlStdBlackAdsMenuLoading");
	final BridgeRule blackMlspMenuLoading  = new BridgeRule(996, "PlStdBlackMlspMenuLoading");
	/**
	 * 21 and 11 fall in the below-100 branch and format as "00021" and "00011".
	 */
	final BridgeRule stdMlsp  = new BridgeRule(21, "PlStdMlsp");
	
	final BridgeRule blackTopMenuLoading  = new BridgeRule(998, "PlStdBlackTopMenuLoading");
	final BridgeRule stdTopMenu  = new BridgeRule(11, "PlStdTopMenu");
	
	final BridgeRule safetyDummyBeforeMenu  = new BridgeRule(997, "PlSafetyDummyBeforMenu");
	
	/**
	 * This group fills 351 to 362 but is declared as 353, 354, 352, 351, 355, then 361, 362 ahead
	 * of 356 to 360.
	 */
	final BridgeRule ascLo24Kids  = new BridgeRule(353, "PlAscLO24KidPix");
	final BridgeRule ascLo23Docs  = new BridgeRule(354, "PlAscLO23HotDoks");
	final BridgeRule ascLo24Label  = new BridgeRule(352, "PlAscLO24AscotElite");
	final BridgeRule ascLo23Label  = new BridgeRule(351, "PlAscLO23AscotEntertainment");
	final BridgeRule ascFsk23  = new BridgeRule(355, "PlAscFSK23");
	final BridgeRule ascRechtetext23  = new BridgeRule(361, "PlAscRechtetext23");
	final BridgeRule ascCopyrightBnl23  = new BridgeRule(362, "PlAscCopyrightBNL23");
	final BridgeRule ascNicamAl25  = new BridgeRule(360, "PlAscNicamAL_25");
	final BridgeRule ascNicam6_25  = new BridgeRule(356, "PlAscNicam6_25");
	final BridgeRule ascNicam9_25  = new BridgeRule(357, "PlAscNicam9_25");
	final BridgeRule ascNicam12_25  = new BridgeRule(358, "PlAscNicam12_25");
	final BridgeRule ascNicam16_25  = new BridgeRule(359, "PlAscNicam16_25");
	
	/**
	 * From here each group keeps its ids inside its own band, such as 371-372, 391-396, 411-413,
	 * 431-433, 451-452 and 460-461, with unused numbers between bands.
	 */
	final BridgeRule bauFskCopyright24  = new BridgeRule(371, "PlBauFSK_Copyright24");
	final BridgeRule bauFsk16_23  = new BridgeRule(372, "PlBauFSK16_23");
	
	final BridgeRule eonLo23  = new BridgeRule(391, "PlEonLO_23");
	final BridgeRule eonFskLo23  = new BridgeRule(392, "PlEonFSK_LO_23");
	final BridgeRule eonFraWarn23  = new BridgeRule(393, "PlEonFraWarn23");
	final BridgeRule eonRechtetafelDeOe23  = new BridgeRule(394, "PlEonRechtetafelDeOe23");
	final BridgeRule eonRechtetafelDeOeSch23  = new BridgeRule(395, "PlEonRechtetafelDeOeSch23");
	final BridgeRule eonRechtetafelSch23  = new BridgeRule(396, "PlEonRechtetafelSch23");
	
	final BridgeRule kocWarnLo23  = new BridgeRule(411, "PlKocWarnKochMediaLo23");
	final BridgeRule kocFskWarn23  = new BridgeRule(412, "PlKocFSK_Warn23");
	final BridgeRule kocWhwIt23  = new BridgeRule(413, "PlKocWhwIt23");
	
	final BridgeRule ngsLo25  = new BridgeRule(431, "PlNgsLo25");
	final BridgeRule ngsFsk5s24  = new BridgeRule(432, "PlNgsFSK5s24");
	final BridgeRule ngsWarn25  = new BridgeRule(433, "PlNgsWarn25");
	
	final BridgeRule plyHeaderDe25  = new BridgeRule(451, "PlPolyband_header_de_25");
	final BridgeRule plyAnimeLogo25  = new BridgeRule(452, "Polyband_anime_Logo_25");
	
	final BridgeRule brdIntlLogo25  = new BridgeRule(460, "PlBbc_intl_logo_25");
	final BridgeRule brdEarthLogo25  = new BridgeRule(461, "PlBbc_earth_logo_25");
	
	final BridgeRule splLo24  = new BridgeRule(471, "PlSplLO24");
	final BridgeRule splLoSublabel24  = new BridgeRule(472, "PlSplLoAmazia24");
	final BridgeRule splFsk24  = new BridgeRule(473, "PlSplFSK24");
	final BridgeRule splNicamAl25  = new BridgeRule(474, "PlSplNicamAL_25");
	final BridgeRule splNicam6_25  = new BridgeRule(475, "PlSplNicam6_25");
	final BridgeRule splNicam9_25  = new BridgeRule(476, "PlSplNicam9_25");
	final BridgeRule splNicam12_25  = new BridgeRule(477, "PlSplNicam12_25");
	final BridgeRule splNicam16_25  = new BridgeRule(478, "PlSplNicam16_25");
	final BridgeRule splWarnDeSch24  = new BridgeRule(479, "PlSplWarnDeSch24");
	final BridgeRule splWarnDeSchBnl24  = new BridgeRule(480, "PlSplWarnDeSchBnl24");
	
	final BridgeRule tobLoDiscStart23  = new BridgeRule(491, "PlTobLoDiscStart23");
	final BridgeRule tobLoPartner23  = new BridgeRule(492, "PlTobLoUniversum23");
	final BridgeRule tobFsk5s24  = new BridgeRule(493, "PlTobFSK5s24");
	
	/**
	 * This group uses 511 to 515 and 521 to 524; 516 to 520 are not assigned, and 524 is declared
	 * before 521.
	 */
	final BridgeRule upiLo23_178  = new BridgeRule(511, "PlUpiLO23_178");
	final BridgeRule upiLo23_185  = new BridgeRule(512, "PlUpiLO23_185");
	final BridgeRule upiLo23_235  = new BridgeRule(513, "PlUpiLO23_235");
	final BridgeRule upiLo23_240  = new BridgeRule(514, "PlUpiLO23_240");
	/**
	 * The name is "Pl" plus one trailing space, so an exact match and a match on trimmed text give
	 * different results.
	 */
	final BridgeRule upiPlaceholder  = new BridgeRule(515, "Pl ");
	final BridgeRule upiLoPartner  = new BridgeRule(524, "PlUpiLoUfa");
	final BridgeRule upiFsk5s24  = new BridgeRule(521, "PlUpiFSK5s24");
	final BridgeRule upiWarn24  = new BridgeRule(522, "PlUpiWarn24");
	final BridgeRule upiDisclaimer24  = new BridgeRule(523, "PlUpiDisclaimer24");
	
	/**
	 * This group takes 551 to 557, while the group below takes 531 to 536, so these two groups
	 * appear in reverse id order.
	 */
	final BridgeRule wbeWbLo23_2D  = new BridgeRule(551, "PlWbeWBLO23_2D");
	final BridgeRule wbeWhvLo178_23  = new BridgeRule(552, "PlWbeWHVLO178_23");
	final BridgeRule wbeFsk5s24  = new BridgeRule(553, "PlWbeFSK5s_24");
	final BridgeRule wbeEuropWarn23  = new BridgeRule(554, "PlWbeEuropWarn_23");
	final BridgeRule wbeAntiPiracy23  = new BridgeRule(555, "PlWbeAntiPiracy_23");
	final BridgeRule wbeFirmware23  = new BridgeRule(556, "PlWbeFirmware_23");
	final BridgeRule wbeResumePageBg23  = new BridgeRule(557, "PlWbeResumePageBg_23");
	
	final BridgeRule wbdWbLo23_2D  = new BridgeRule(531, "PlWbdWBLO23_2D");
	final BridgeRule wbdWhvLo178_23  = new BridgeRule(532, "PlWbdWHVLO178_23");
	/**
	 * 536 is declared between 532 and 533; the group still covers 531 to 536 without gaps.
	 */
	final BridgeRule wbdWhvLo240_23  = new BridgeRule(536, "PlWbdWHVLO240_23");
	final BridgeRule wbdFsk5s24  = new BridgeRule(533, "PlWbdFSK5s_24");
	final BridgeRule wbdEuropWarn23  = new BridgeRule(534, "PlWbdEuropWarn_23");
	final BridgeRule wbdFirmware23  = new BridgeRule(535, "PlWbdFirmware_23");
	
	/**
	 * Declared as 574, 572, 571, 573; together they fill 571 to 574.
	 */
	final BridgeRule wvgLoAbJuni2013_24  = new BridgeRule(574, "PlWvgLOabJuni2013_24");
	final BridgeRule wvgFsk5s24  = new BridgeRule(572, "PlWvgFSK5s24");
	final BridgeRule wvgWarn25  = new BridgeRule(571, "PlWvgWarn25");
	final BridgeRule wvgPartnerWarnDach24  = new BridgeRule(573, "PlWvgSplendidWarnDACH24");
	
	/**
	 * This group fills 591 to 599, with 599 declared first and 598 ahead of 594 to 597.
	 */
	final BridgeRule panSublabelFirstPlay24  = new BridgeRule(599, "PlPanPandaVisionFirstPlay24");
	final BridgeRule panLo24  = new BridgeRule(593, "PlPanPandastormLO24");
	final BridgeRule panFirstPlay24  = new BridgeRule(591, "PlPanPandastormFirstPlay24");
	final BridgeRule panLoDiscStart24  = new BridgeRule(592, "PlPanPandastormLOdiscStart24");
	final BridgeRule panWarnPol24  = new BridgeRule(598, "PlPanWarnPol24");
	final BridgeRule panWarnDeuFsk24  = new BridgeRule(594, "PlPanWarnDeuFsk24");
	final BridgeRule panWarnEng  = new BridgeRule(595, "PlPanWarnEng");
	final BridgeRule panWarnFra24  = new BridgeRule(596, "PlPanWarnFra24");
	final BridgeRule panWarnNld24  = new BridgeRule(597, "PlPanWarnNld24");
	
	/**
	 * Only 610, 611, 615 and 616 are used in this group; 612 to 614 are unassigned.
	 */
	final BridgeRule conChe9s178_24  = new BridgeRule(610, "PlConCHE9s178_24");
	final BridgeRule conChe9sStereoSrd185_24  = new BridgeRule(611, "PlConCHE9sStereoSrd185_24");
	final BridgeRule conRechtetext24  = new BridgeRule(615, "PlConRechtetext24");
	final BridgeRule conFsk24  = new BridgeRule(616, "PlConFSK24");
	
	/**
	 * 621 and 631 are ten apart, with no ids between them.
	 */
	final BridgeRule capLogoFeature24  = new BridgeRule(621, "PlCapLogoFeature24");
	final BridgeRule capFsk5s24  = new BridgeRule(631, "PlCapFSK5s24");
	
	final BridgeRule stcLoDiscStart23  = new BridgeRule(651, "PlStcLoDiscStart23");
	final BridgeRule stcWarning23  = new BridgeRule(652, "PlStcWarning23");
	final BridgeRule stcFsk5s24  = new BridgeRule(653, "PlStcFSK5s24");
	
	final BridgeRule dcmLogo24  = new BridgeRule(691, "PlDcmLogo24");
	final BridgeRule dcmFsk24  = new BridgeRule(692, "PlDcmFSK24");
	final BridgeRule dcmWarning24  = new BridgeRule(693, "PlDcmWarning24");
	
	/**
	 * 700 to 702 is the highest band below the 995-998 block and the last group declared.
	 */
	final BridgeRule wkiWarning23  = new BridgeRule(700, "PlWkiWarning23");
	final BridgeRule wkiLogo23  = new BridgeRule(701, "PlWkiLogo23");
	final BridgeRule wkiFsk23  = new BridgeRule(702, "PlWkiFSK23");
	
	
	
	
	
	
}
