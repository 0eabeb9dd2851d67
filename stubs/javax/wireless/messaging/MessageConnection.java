/* Stand-in for the Wireless Messaging API (JSR 120), which no registry serves. */
package javax.wireless.messaging;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    String TEXT_MESSAGE = "text";

    Message newMessage(String tipe, String alamat);

    int numberOfSegments(Message pesan);

    void send(Message pesan);
}
