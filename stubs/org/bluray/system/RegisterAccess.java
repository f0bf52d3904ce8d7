/* Stand-in for the Blu-ray player's platform (not the player's code): the player's status registers (PSR) and general purpose registers (GPR), held in memory.
   Start values: PSR 1 = 1, 2 = 0xFF (no subtitle stream, display off), 3 = 1, 4 = 65535 (started from the index),
   5 = 0xFFFF (no chapter), 13 = 255, 16/17/18 = "deu", 19 = "DE", 20 = 2, 31 = 0x30000; every other register 0.
   -Dpsr.N=V / -Dgpr.N=V set another start value (decimal, 0x hex or negative), read when the registers are created. */
package org.bluray.system;

public class RegisterAccess {
    public static final int PSR_TITLE_NR = 4;

    private static final RegisterAccess INSTANCE = new RegisterAccess();

    private final int[] psr = new int[128];
    private final int[] gpr = new int[4096];

    private RegisterAccess() {
        psr[1] = 1;
        psr[2] = 0xFF;
        psr[3] = 1;
        psr[4] = 65535;
        psr[5] = 0xFFFF;
        psr[13] = 255;
        psr[16] = psr[17] = psr[18] = 0x646575; // "deu"
        psr[19] = 0x4445; // "DE"
        psr[20] = 2;
        psr[31] = 0x30000; // profile bits 16-19 = 3: BD-Live capable
        for (String key : System.getProperties().stringPropertyNames()) {
            int[] file = key.startsWith("psr.") ? psr : key.startsWith("gpr.") ? gpr : null;
            if (file != null)
                file[Integer.parseInt(key.substring(4))] = Long.decode(System.getProperty(key).trim()).intValue();
        }
    }

    public static RegisterAccess getInstance() {
        return INSTANCE;
    }

    public synchronized int getPSR(int n) {
        return psr[n];
    }

    /** The player's part (not for the disc application): sets a PSR. */
    public synchronized void setPSR(int n, int value) {
        psr[n] = value;
    }

    public synchronized int getGPR(int n) {
        return gpr[n];
    }

    public synchronized void setGPR(int n, int value) {
        gpr[n] = value;
    }
}
