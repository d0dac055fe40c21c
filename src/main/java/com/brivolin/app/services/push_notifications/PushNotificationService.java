package com.brivolin.app.services.push_notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brivolin.app.R;

import app.data.AppComponent;

import dagger.android.AndroidInjection;

import java.util.Map;

import javax.inject.Inject;

/**
 * Gestisce l'invio di notifiche tramite messaggi ricevuti dal backend.
 */
public class PushNotificationService extends FirebaseMessagingService {

    @Inject
    public AppComponent appComponent;

    public static final int DEFAULT_FLAGS = 1;

    /** Identificativo delle notifiche generate dal servizio. */
    public static final int NOTIFICATION_ID = 10;

    /** Identificativo del canale che riceve le notifiche. */
    public static final String CHANNEL_ID = "PUSH_NOTIFICATION_CHANNEL_ID";

    /** Il request code da usare per l'intent della reazione. */
    public static final int REQUEST_CODE = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Data-only messages, with no notification payload, are dropped here and show nothing.
            showNotification(remoteMessage.getNotification(), remoteMessage.getData());
        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
    }

    /**
     * Mostra la notifica all'utente, in base ai dati del messaggio ricevuto.
     * @param notification Le informazioni sulla notifica da mostrare.
     * @param dataMap Il blocco di dati aggiuntivi, per maggiori informazioni.
     */
    private void showNotification(RemoteMessage.Notification notification, Map<String, String> dataMap) {

        // Ottieni i dati utili dal corpo del messaggio.
        String title = notification.getTitle();
        String body = notification.getBody();
        String click_action = notification.getClickAction();

        Intent intent;

        // Se è stata specificata una reazione, la usa. Altrimenti crea quella di default.
        if (click_action == null) {
            // Without a click action the intent is a bare ACTION_VIEW, which resolves to an
            // activity only if a link is set below.
            intent = new Intent(Intent.ACTION_VIEW);
        } else {
            intent = new Intent(click_action);
        }

        /*
        Il seguente attributo serve per tenere aperta solo una attività alla volta; se ne viene creata
        un'altra, tutte quelle sopra vengono distrutte.
         */
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Se sono stati trasmessi dati aggiuntivi, assegnali all'intent.
        if (dataMap != null) {

            // Indicazione del progetto da aprire.
            if (dataMap.containsKey("projectId")) {
                intent.putExtra("projectId", dataMap.get("projectId"));
            }

            // Link da associare all'intent.
            if (dataMap.containsKey("link")) {
                // A link in the data replaces the intent's URI; a null value from the map would
                // make Uri.parse fail.
                intent.setData(Uri.parse(dataMap.get("link")));
            }
        }

        // FLAG_ONE_SHOT lets the pending intent fire only once.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;

        /*
        Crea il pending intent da passare alla notifica. Verrà eseguito quando l'utente premerà la
        notifica.
         */
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                REQUEST_CODE,
                intent,
                flags
        );

        // A missing title falls back to the app name, so the notification never has an empty title
        // line.
        if (title == null) {
            title = getString(R.string.app_name);
        }

        // Definisci quale canale utilizzare (ID di quello creato in precedenza) e costruisci la notifica.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent);

        // Ottieni l'istanza del sistema delle notifiche.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Procedi solo se il sistema delle notifiche non è nullo.
        if (notificationManager != null) {

            // Se siamo in presenza della versione Oreo (8) dell'OS, dobbiamo creare un canale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Crea il canale con un ID, il nome da mostrare e il livello di importanza.
                NotificationChannel notificationChannel = new NotificationChannel(
                        CHANNEL_ID,
                        getString(R.string.push_notification_channel_name),
                        NotificationManager.IMPORTANCE_HIGH
                );

                // Assegna il canale al sistema delle notifiche.
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Attiva la notifica.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

}//Fine della classe.
