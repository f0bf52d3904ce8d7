package com.dornerel.media;

import static org.junit.Assert.assertEquals;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

public class PlayerRegistersTest {

    /** The language and country registers hold ASCII codes packed two hex digits a letter; a player without a
        subtitle language (register 0) still gives the registers read after it. */
    @Test
    public void decodesPackedLanguageAndCountryCodes() {
        // RegisterAccess is one instance per JVM, so PSR 17 stays 0 for any later test run in the
        // same JVM.
        RegisterAccess.getInstance().setPSR(17, 0);
        PlayerRegisters registers = PlayerRegisters.getInstance();
        assertEquals("DEU", registers.getMenuLanguage());
        assertEquals("DE", registers.getCountryCode());
        // Two hex digits a letter: 0x64 0x65 0x75 are ASCII d, e, u, and the result comes back in
        // upper case.
        assertEquals("DEU", registers.hexToString(0x646575));
        assertEquals("ENG", registers.hexToString(0x656E67));
        assertEquals("US", registers.hexToString(0x7573));
    }
}
