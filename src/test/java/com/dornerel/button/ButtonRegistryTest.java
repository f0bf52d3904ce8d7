package com.dornerel.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

import com.dornerel.command.AbstractCommand;
import com.dornerel.command.CmdPlayOrResumePl;
import com.dornerel.command.CmdPlayOrSettingResumePl;
import com.dornerel.command.DoNothingCommand;
import com.dornerel.media.MenuButton;

public class ButtonRegistryTest {

    /** The images a button loads: normal and focused, the pressed one for another active suffix, the popup's own
        prefix beside its own, and the four states of a toggle button. */
    @Test
    public void namesTheImagesOfEachButtonKind() {
        ButtonRegistry buttons = new ButtonRegistry();
        // The normal _n and focused _s images always come first.
        buttons.addButton("btnPlain", "GraphicButton", "menu", "page", "sf1_1", 0, 0);
        buttons.addButton("btnActive", "GraphicButton", "menu", "page", "scenes", 0, 0);
        // An active suffix other than _s adds a third, pressed image.
        buttons.setActiveSuffix("btnActive", "_a");
        buttons.addButton("btnPop", "GraphicButton", "menu", "page", "start", 0, 0);
        // A group prefix other than the image prefix adds the popup's own set after the button's.
        buttons.setButtonGroup("btnPop", "main");
        buttons.setActiveSuffix("btnPop", "_a");
        // The toggle lists its off pair before its on pair, and for on the focused image before
        // the normal one.
        buttons.addButton("btnToggle", "GraphicToggeleButton", "menu", "page", "aud1", 0, 0);
        assertEquals("[sf1_1_n, sf1_1_s]", Arrays.asList(buttons.getImageNames("btnPlain")).toString());
        assertEquals("[scenes_n, scenes_s, scenes_a]", Arrays.asList(buttons.getImageNames("btnActive")).toString());
        assertEquals("[start_n, start_s, start_a, main_n, main_s, main_a]",
                Arrays.asList(buttons.getImageNames("btnPop")).toString());
        assertEquals("[aud1_off_n, aud1_off_s, aud1_on_s, aud1_on_n]",
                Arrays.asList(buttons.getImageNames("btnToggle")).toString());
    }

    /** A button that resumes in the popup alone, or resumes from the settings, names its images as any other, in
        each layout: the popup's prefix the same or its own, the active suffix "_s" or another, greyed or not. */
    @Test
    public void namesTheImagesOfAButtonThatResumes() {
        ButtonRegistry buttons = new ButtonRegistry();
        // Odd i passes 0 as the fifth argument, which adds _x. i of 4 and up uses the prefix main,
        // which adds the popup's set. i % 4 of 2 or 3 uses _a, which adds a pressed image.
        String[] expected = {"[start_n, start_s]", "[start_n, start_s, start_x]",
                "[start_n, start_s, start_a]", "[start_n, start_s, start_a, start_x]",
                "[start_n, start_s, main_n, main_s]", "[start_n, start_s, start_x, main_n, main_s, main_x]",
                "[start_n, start_s, start_a, main_n, main_s, main_a]",
                "[start_n, start_s, start_a, start_x, main_n, main_s, main_a, main_x]"};
        for (int i = 0; i < expected.length; i++) {
            AbstractCommand none = new DoNothingCommand();
            buttons.addButtonDefinition("btn" + i, "GraphicButton", "menu", "page", i % 2 == 0 ? 1 : 0, 1,
                    "start", i < 4 ? "start" : "main", i % 4 < 2 ? "_s" : "_a", 0, 0, 0, 0,
                    none, new CmdPlayOrResumePl("plMF", false), none, none, none, none, none, none, none, none);
            assertEquals(expected[i], Arrays.asList(buttons.getImageNames("btn" + i)).toString());
        }
        // Changing the enter command afterwards leaves the names unchanged.
        buttons.setEnterCommand("btn0", new CmdPlayOrSettingResumePl("settingMF", false));
        assertEquals(expected[0], Arrays.asList(buttons.getImageNames("btn0")).toString());
    }

    /** A text button without a sprite font draws its label in its default colour. */
    @Test
    public void drawsTheLabelOfATextButton() {
        BufferedImage screen = new BufferedImage(200, 40, BufferedImage.TYPE_INT_ARGB);
        new MenuButton("Play", 0, 0, 200, 40).paint(screen.getGraphics());
        int drawn = 0;
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 40; y++)
                if ((screen.getRGB(x, y) >>> 24) != 0)
                    drawn++;
        assertTrue(drawn > 0);
    }
}
