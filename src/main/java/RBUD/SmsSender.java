/*
 * Sends one text SMS on a background thread and reports the outcome through an alert obtained from
 * main. The caller stores the number, port and text with inisialisasiPesan, then starts the
 * thread; run builds the address, sends the message and shows a success or failure alert.
 */
package RBUD;

import java.util.Calendar;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.AlertType;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/** Berupa class yang akan mengirimkan SMS bila di umpankan
 * nomor hendak di tuju, port, dan si pesan nya sendiri
 */
public class SmsSender extends Thread {


     private String noTujuan;
     private String teksPsnAsli;
     private String teksPsnKomp;
     private String port=null;
     private final a main;
     private MessageConnection msgconn;
     private String alamat;
     
    public SmsSender(a main){this.main = main;};
    
    /**
     * Must be called before the thread starts, because run reads these fields; an empty port means
     * no port is added to the address.
     */
    public void inisialisasiPesan(String noTujuan, String port, String teks){
        this.noTujuan=noTujuan;
        this.teksPsnKomp=teks;
        this.port=port;
    }
    
    public void run() {

        msgconn=null;
        String str4Alert="";
        AlertType tipeAlert;
        Calendar calendar = Calendar.getInstance();
        String menit=calendar.get(Calendar.MINUTE)+"";
        // Pads single-digit minutes so that 9:05 shows as "9:05" rather than "9:5".
        if(calendar.get(Calendar.MINUTE)<10){
            menit = "0"+menit;
        }
        // One is added to the month because Calendar months start at zero.
        String dateTerkirim=calendar.get(Calendar.DATE)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.YEAR)+" "+calendar.get(Calendar.HOUR_OF_DAY)+":"+menit;

        try {
            // A null port throws here inside the try, so a send without a port set ends in the
            // failure alert.
            if(port.equals("")){
                //port nya kosong
                alamat = "sms://" +noTujuan;
            }else{
                //port tidak kosong
                alamat = "sms://"+noTujuan+":"+port;
            }
                msgconn = (MessageConnection) Connector.open(alamat);
                TextMessage textmsg = (TextMessage) msgconn.newMessage(MessageConnection.TEXT_MESSAGE,alamat);
                textmsg.setPayloadText(teksPsnKomp);
                // The segment count is read before sending and is shown in the success text.
                int jmlPesan=msgconn.numberOfSegments(textmsg);
                msgconn.send(textmsg);
                str4Alert="Pesan terkirim\nKe: "+noTujuan+"\n"+jmlPesan+"Pesanmu\n"+dateTerkirim;
                tipeAlert=AlertType.INFO;
            } catch (Exception e) {
                str4Alert="Gagal kirim!\nKe: "+noTujuan;
                tipeAlert=AlertType.ERROR;
            } finally {
                try { if(msgconn!=null) msgconn.close(); } catch (Exception e) {}
            }
        // The alert lasts 1500 ms, then shows the screen that was current before it.
        main.getAlert().setString(str4Alert);
        main.getAlert().setType(tipeAlert);
        main.getAlert().setTimeout(1500);
        main.switchDisplayable(main.getAlert(), main.getDisplay().getCurrent());
    }
    
    /**
     * Counts messages by length: 200 characters give 2, 400 give 3, 608 give 4, and more give 5.
     */
    public int getJmlPsn(String teks) {
         int jmlPesan=1;
         int l=teks.length();
         if(l<=608){
           if(l<=160){ jmlPesan=1;}
         else if(l<=304){ jmlPesan=2;}
         else if(l<=456){ jmlPesan=3;}
         else if(l<=608){ jmlPesan=4;}
         }else{
             jmlPesan=5;
         }

     return jmlPesan;
    }

}
