/*
 * Stand-in for the phone's SMS service, which Connector.open loads for sms:// addresses:
 * sending prints the address and the text on one line, closing prints "tutup".
 */
package org.microemu.cldc.sms;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;
import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    static class Pesan implements TextMessage {
        String alamat;
        String teks;

        public void setPayloadText(String teks) {
            this.teks = teks;
        }
    }

    public javax.microedition.io.Connection open(String alamat) {
        if (!alamat.matches("sms://\\+?\\d+(:\\d+)?")) {
            throw new IllegalArgumentException(alamat);
        }
        return this;
    }

    public Message newMessage(String tipe, String alamat) {
        Pesan pesan = new Pesan();
        pesan.alamat = alamat;
        return pesan;
    }

    public int numberOfSegments(Message pesan) {
        int l = ((Pesan) pesan).teks.length();
        return l <= 160 ? 1 : (l + 152) / 153;
    }

    public void send(Message pesan) {
        System.out.println(((Pesan) pesan).alamat + " " + ((Pesan) pesan).teks);
    }

    public void close() {
        System.out.println("tutup");
    }
}
