/*
 * Boots the MIDlet headless, then runs SmsSender directly against it. Each send is checked by what
 * the SMS connection printed and by the alert left on the shared MIDlet.
 */
package RBUD;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.microedition.lcdui.AlertType;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class SmsSenderTest {

    private static a main;

    @BeforeClass
    public static void mulai() {
        // Uses an in-memory record store and the system class loader, so the MIDlet fetched next
        // is of this test's own class a and the cast holds.
        Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "RBUD.a"});
        main = (a) MIDletBridge.getCurrentMIDlet();
    }

    /** Sends as Kirim does; returns what the SMS stand-in printed. */
    private static String kirim(String noTujuan, String port) throws InterruptedException {
        PrintStream asli = System.out;
        ByteArrayOutputStream keluaran = new ByteArrayOutputStream();
        System.setOut(new PrintStream(keluaran));
        SmsSender sender = new SmsSender(main);
        sender.inisialisasiPesan(noTujuan, port, "Halo");
        sender.start();
        // join waits for the sender thread to finish, so all of its output is captured before
        // System.out is restored.
        sender.join();
        System.setOut(asli);
        return keluaran.toString().trim();
    }

    @Test
    public void kirimPesan() throws Exception {
        assertEquals("sms://0812 Halo\ntutup", kirim("0812", ""));
        assertEquals("sms://0812:5000 Halo\ntutup", kirim("0812", "5000"));
        // Only the first 32 characters are compared, and the alert reflects the last send, the one
        // to port 5000.
        assertEquals("Pesan terkirim\nKe: 0812\n1Pesanmu", main.getAlert().getString().substring(0, 32));
        assertEquals(AlertType.INFO, main.getAlert().getType());
    }

    @Test
    public void kirimTanpaNomor() throws Exception {
        // With no number nothing is printed, not even tutup, and the alert reports failure.
        assertEquals("", kirim("", "5000"));
        assertEquals("Gagal kirim!\nKe: ", main.getAlert().getString());
        assertEquals(AlertType.ERROR, main.getAlert().getType());
    }

    @Test
    public void hitungPesan() {
        SmsSender sender = new SmsSender(main);
        int[] batas = {160, 304, 456, 608};
        for (int i = 0; i < batas.length; i++) {
            // Only length matters here. 160 characters make one message and 161 make two, and then
            // each further 152 characters adds one more.
            assertEquals(i + 1, sender.getJmlPsn(new String(new char[batas[i]])));
            assertEquals(i + 2, sender.getJmlPsn(new String(new char[batas[i] + 1])));
        }
    }
}
