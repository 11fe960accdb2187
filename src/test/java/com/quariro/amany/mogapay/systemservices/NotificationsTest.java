/*
 * Feeds push messages straight into MyFCMService and checks that each is shown as a system
 * notification whose tap opens NotificationDescription with its title and text. NotificationList
 * shows its empty layout before any push and the stored pushes afterwards, and a row opens the
 * description.
 */
package com.quariro.amany.mogapay.systemservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.quariro.amany.mogapay.Activities.SystemServices.Notification.NotificationDescription;
import com.quariro.amany.mogapay.Activities.SystemServices.Notification.NotificationList;
import com.quariro.amany.mogapay.Notification.MyFCMService;
import com.quariro.amany.mogapay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationsTest extends SystemServicesTestBase {

    /**
     * The JSON payload is built by concatenation, so titles and descriptions passed here must
     * contain no quotes or backslashes; the service is created through Robolectric and given a
     * RemoteMessage built from the bundle.
     */
    private static void push(String title, String description) {
        Bundle data = new Bundle();
        data.putString("message", "{\"Id\":\"1\",\"Address\":\"" + title + "\",\"Description\":\"" + description + "\"}");
        Robolectric.setupService(MyFCMService.class).onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void pushIsStoredAndShownAsANotification() {
        loggedIn("wireless");
        push("Double points", "Double golden points on bills today");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // After one push, the first posted notification is that push's.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Double points", shadowOf(shown).getContentTitle());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The intent saved in the notification's content intent launches the description screen,
        // as a tap would.
        NotificationDescription description = open(NotificationDescription.class, tap);
        assertEquals("Double points", text(description.getWindow().getDecorView(), R.id.titleNotification));
        assertEquals("Double golden points on bills today", text(description.getWindow().getDecorView(), R.id.descNotification));

        push("New service", "Pay the gas bill from the terminal");
        // The notification with id 0 now carries the second description, so a newer push takes the
        // place of the earlier one under that id.
        tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("Pay the gas bill from the terminal", tap.getStringExtra("descNotification"));
    }

    @Test
    public void notificationListOpensTheDescription() {
        loggedIn("wireless");
        NotificationList empty = open(NotificationList.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layNoNotify).getVisibility());

        push("Double points", "Double golden points on bills today");
        push("New service", "Pay the gas bill from the terminal");
        NotificationList screen = open(NotificationList.class);
        // rows waits until the list holds two children; index 1 is the second push, so rows keep
        // push order.
        RecyclerView list = rows(screen, R.id.recycleNotification, 2);
        assertEquals("New service", text(list.getChildAt(1), R.id.notfyName));

        click(list.getChildAt(1).findViewById(R.id.itemNotfy));
        NotificationDescription description = follow(screen, NotificationDescription.class);
        assertEquals("Pay the gas bill from the terminal", text(description.getWindow().getDecorView(), R.id.descNotification));
    }
}
