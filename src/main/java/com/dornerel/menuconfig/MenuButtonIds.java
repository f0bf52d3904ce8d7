/*
 * Declares seven shared button function types indexed 0 to 6, each index used once, so an index
 * maps to exactly one constant.
 */
package com.dornerel.menuconfig;

public interface MenuButtonIds  {
	
    final MenuBtnFunctionsType customFunctionsButtons     = new MenuBtnFunctionsType(0, "btnsCustomFunctions");
    
    final MenuBtnFunctionsType openSubmenusButtons        = new MenuBtnFunctionsType(1, "btnsOpenSubmeMenus");

    final MenuBtnFunctionsType playPlMenuButtons          = new MenuBtnFunctionsType(2, "btnsPlayPlMenu");
    
    /**
     * Chapters and settings come as two pairs: the mf pair at 3 and 4 and the pls pair at 5 and 6.
     */
    final MenuBtnFunctionsType mfChaptersMenuButtons      = new MenuBtnFunctionsType(3, "btnsMfChaptersMenu");

    final MenuBtnFunctionsType mfSettingsMenuButtons      = new MenuBtnFunctionsType(4, "btnsMfSettingsMenu");
    
    final MenuBtnFunctionsType plsChaptersMenuButtons     = new MenuBtnFunctionsType(5, "btnsPlsChaptersMenu");

    final MenuBtnFunctionsType plsSettingsMenuButtons     = new MenuBtnFunctionsType(6, "btnsPlsSettingsMenu");
    

}
