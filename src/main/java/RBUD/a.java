/*
 * The MIDlet: a form with the number, the port and the text; Kirim hands them to a new SmsSender.
 */
package RBUD;

import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet whose three text fields feed each send, and whose single Alert object stays with it for
 * the whole run and is handed out through getAlert.
 */
public class a extends MIDlet implements CommandListener, ItemStateListener {

    /**
     * Reused for every send; after a send, the test reads its text and type from here.
     */
    private final Alert alert = new Alert("SMS");
    private final TextField noTujuan = new TextField("No. Tujuan", "", 20, TextField.PHONENUMBER);
    private final TextField port = new TextField("Port", "", 5, TextField.NUMERIC);
    private final TextField teks = new TextField("Pesan (1)", "", 1000, TextField.ANY);

    public void startApp() {
        Form form = new Form("Kirim SMS");
        form.append(noTujuan);
        form.append(port);
        form.append(teks);
        form.addCommand(new Command("Kirim", Command.OK, 1));
        form.setCommandListener(this);
        form.setItemStateListener(this);
        getDisplay().setCurrent(form);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Each press builds a new SmsSender from the current field contents and starts it as its own
     * thread, so the handler returns at once.
     */
    public void commandAction(Command c, Displayable d) {
        SmsSender sender = new SmsSender(this);
        sender.inisialisasiPesan(noTujuan.getString(), port.getString(), teks.getString());
        sender.start();
    }

    public void itemStateChanged(Item item) {
        // Runs on every edit and relabels the text field with the message count for the current
        // text, so 161 characters show as Pesan (2).
        teks.setLabel("Pesan (" + new SmsSender(this).getJmlPsn(teks.getString()) + ")");
    }

    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    public Alert getAlert() {
        return alert;
    }

    public void switchDisplayable(Alert alert, Displayable next) {
        getDisplay().setCurrent(alert, next);
    }
}
