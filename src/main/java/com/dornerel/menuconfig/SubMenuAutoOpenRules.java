package com.dornerel.menuconfig;

/**
 * Declares three shared rules indexed 1, 0 and -1, with each index used once, so any of those
 * three values selects exactly one rule.
 */
public interface SubMenuAutoOpenRules  {
	

    final SubMenuAutoOpenRule forceOpenSubmenuRule  = new SubMenuAutoOpenRule(1, "forceOpenSubmenu");
    final SubMenuAutoOpenRule behaveLikeClientRule  = new SubMenuAutoOpenRule(0, "behaveLikeClientSpecifics");
    final SubMenuAutoOpenRule forceStayOnMMbarRule  = new SubMenuAutoOpenRule(-1, "forceStayOnMMbarBtn");
    

}
