/*
 * Runs the BD-Live Updater as the player would, with HTTP going through a local server set as the
 * proxy. Each path is checked by the title it starts (PSR 4) and the state it leaves (GPR 0). The
 * server's files are made once per class and shared, while the binding unit is new for each test.
 * Every test sets GPR 0 and waits in run until PSR 4 leaves the BD-Live title; state 0 fetches the
 * description and zip, and state 1 unpacks default.zip.
 */
package com.dornerel.liveRegion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.bluray.system.RegisterAccess;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import host.BdLiveServer;
import host.PlayerHost;

/** The BD-Live title as the player starts it, against the stand-in BD-Live server (reached as the HTTP proxy). */
public class UpdaterTest {
    /**
     * Folder name of the disc, used both under Splendid on the server and under 7fff0001 in the
     * binding unit.
     */
    private static final String DISC = "00000000000000000000000000000001";
    private static final int BD_LIVE_TITLE = 2; // PSR 4 while the Updater runs, until it starts the next title
    private static final RegisterAccess REGISTERS = RegisterAccess.getInstance();

    @ClassRule
    public static final TemporaryFolder SERVER_FOLDER = new TemporaryFolder();
    @Rule
    public final TemporaryFolder bindingUnit = new TemporaryFolder();
    private static HttpServer server;
    private File local;

    @BeforeClass
    public static void serveUpdate() throws IOException {
        File remote = new File(SERVER_FOLDER.getRoot(), "Splendid/" + DISC);
        remote.mkdirs();
        write(new File(remote, "update.txt"), "v2\n");
        write(new File(remote, "update.zip"), "new zip");
        // Port 0 lets the server take any free port, which freshPlayer reads back before each
        // test.
        server = BdLiveServer.start(0, SERVER_FOLDER.getRoot());
        // Sends the Updater's HTTP requests to this server as the proxy.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("bluray.playlist.seconds", "0.5");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void freshPlayer() {
        // Set before each test because the no-server test points the proxy port at a closed
        // socket.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("bluray.bindingunit.root", bindingUnit.getRoot().getPath());
        local = new File(bindingUnit.getRoot(), "7fff0001/" + DISC);
        local.mkdirs();
        // Clears GPR 4 and sets PSR 4 to the BD-Live title, so run can tell when the Updater has
        // moved on to another title.
        REGISTERS.setGPR(4, 0);
        REGISTERS.setPSR(4, BD_LIVE_TITLE);
    }

    @Test
    public void firstFetchTakesTheUpdateAsDefault() throws Exception {
        // State 0 with an empty disc folder fetches both files, saves them as default.txt and
        // default.zip, leaves no update.* file, and ends at title 3 with state 1.
        run(0);
        assertTitleAndState(3, 1);
        assertEquals("v2\n", read("default.txt"));
        assertEquals("new zip", read("default.zip"));
        assertFalse(new File(local, "update.txt").exists() || new File(local, "update.zip").exists());
    }

    @Test
    public void fetchWithDefaultZipButNoDefaultTxtTakesTheUpdate() throws Exception {
        // A default.zip without a default.txt still leads to a fetch of both files.
        write(new File(local, "default.zip"), "old zip");
        run(0);
        assertTitleAndState(3, 1);
        assertEquals("v2\n", read("default.txt"));
        assertEquals("new zip", read("default.zip"));
    }

    @Test
    public void fetchOfTheSameVersionDownloadsNothing() throws Exception {
        // A local default.txt equal to the server's v2 leaves the old zip untouched.
        write(new File(local, "default.txt"), "v2\n");
        write(new File(local, "default.zip"), "old zip");
        run(0);
        assertTitleAndState(3, 1);
        assertEquals("old zip", read("default.zip"));
        assertFalse(new File(local, "update.txt").exists() || new File(local, "update.zip").exists());
    }

    @Test
    public void fetchOfAnEmptyDescriptionTakesTheUpdate() throws Exception {
        File remote = new File(SERVER_FOLDER.getRoot(), "Splendid/" + DISC + "/update.txt");
        write(new File(local, "default.txt"), "v2\n");
        write(new File(local, "default.zip"), "old zip");
        // An empty remote description is taken as an update even against a local v2. The finally
        // block puts v2 back because later tests share the server folder.
        write(remote, "");
        try {
            run(0);
        } finally {
            write(remote, "v2\n");
        }
        assertTitleAndState(3, 1);
        assertEquals("new zip", read("default.zip"));
    }

    @Test
    public void fetchWithoutServerStartsTheFallbackTitle() throws Exception {
        // Binding and closing a socket gives a port nothing listens on, so the proxy connection
        // fails. The Updater then starts title 65535 and writes no default file.
        ServerSocket unused = new ServerSocket(0);
        unused.close();
        System.setProperty("http.proxyPort", String.valueOf(unused.getLocalPort()));
        run(0);
        assertTitleAndState(65535, 1);
        assertFalse(new File(local, "default.txt").exists() || new File(local, "default.zip").exists());
    }

    @Test
    public void unzipUpdatesTheVfsAndStartsTheTitleOfGpr4() throws Exception {
        // Each entry's content is its own name, so read can check that each file came from the
        // right entry.
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(local, "default.zip")));
        for (String name : new String[] { "update.xml", "update.sf" }) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(name.getBytes("UTF-8"));
        }
        zip.close();
        // GPR 4 names the title to start after unpacking; afterwards it is reset to 0 and the
        // state becomes 2.
        REGISTERS.setGPR(4, 5);
        run(1);
        assertTitleAndState(5, 2);
        assertEquals(0, REGISTERS.getGPR(4));
        assertEquals("update.xml", read("update.xml"));
        assertEquals("update.sf", read("update.sf"));
    }

    @Test
    public void unzipWritesNoEntryOutsideTheDiscFolder() throws Exception {
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(local, "default.zip")));
        // An entry reaching two folders up would land at the binding unit root. With that entry in
        // the zip, no file appears there and the run ends on title 65535 with state -1.
        for (String name : new String[] { "update.xml", "../../outside.txt", "update.sf" }) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(name.getBytes("UTF-8"));
        }
        zip.close();
        REGISTERS.setGPR(4, 5);
        run(1);
        assertFalse(new File(bindingUnit.getRoot(), "outside.txt").exists());
        assertTitleAndState(65535, -1);
    }

    @Test
    public void belowZeroStartsTheFallbackTitle() throws Exception {
        // A negative state leads straight to title 65535 and leaves GPR 0 at -1.
        run(-1);
        assertTitleAndState(65535, -1);
    }

    /** Starts the Updater with GPR 0 = state and waits until it has started a title. */
    private static void run(int state) throws InterruptedException {
        REGISTERS.setGPR(0, state);
        PlayerHost.start("com.dornerel.liveRegion.Updater");
        // Polls every 20 ms for up to 10 s. On timeout PSR 4 is still 2, and the title assertion
        // fails with its label.
        for (long end = System.currentTimeMillis() + 10000; REGISTERS.getPSR(4) == BD_LIVE_TITLE
                && System.currentTimeMillis() < end;)
            Thread.sleep(20);
    }

    private static void assertTitleAndState(int title, int state) {
        assertEquals("title (PSR 4)", title, REGISTERS.getPSR(4));
        assertEquals("state (GPR 0)", state, REGISTERS.getGPR(0));
    }

    private String read(String name) throws IOException {
        // Reads a file from the disc folder as UTF-8 text.
        return new String(Files.readAllBytes(new File(local, name).toPath()), "UTF-8");
    }

    private static void write(File file, String text) throws IOException {
        // Creates or overwrites the file with the UTF-8 bytes of the text.
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }
}
