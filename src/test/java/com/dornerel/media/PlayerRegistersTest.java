package com.dornerel.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerRegistersTest {

    /** The language and country registers hold ASCII codes packed two hex digits a letter. */
    @Test
    public void decodesPackedLanguageAndCountryCodes() {
        PlayerRegisters registers = PlayerRegisters.getInstance();
        assertEquals("DEU", registers.hexToString(0x646575));
        assertEquals("ENG", registers.hexToString(0x656E67));
        assertEquals("US", registers.hexToString(0x7573));
    }
}
