// Stand-in for AndroidX NotificationCompat.Builder (a0.m_2), built on android.app.Notification.Builder.
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class m_2 {
    public final Context context;
    public final String channelId;
    public CharSequence title;
    public CharSequence text;
    /** The priority. */
    public int j;
    /** The content intent. */
    public PendingIntent g;
    /** Holds the icon and flags that the built notification takes. */
    public Notification v = new Notification();

    public m_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets the title. */
    public m_2 d(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Sets the text. */
    public m_2 c(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Sets or clears a Notification flag. */
    public void f(int flag, boolean on) {
        if (on) {
            v.flags |= flag;
        } else {
            v.flags &= ~flag;
        }
    }

    /** Builds the notification. */
    public Notification a() {
        Notification notification = new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(j)
                .setSmallIcon(v.icon)
                .setContentIntent(g)
                .build();
        notification.flags |= v.flags;
        return notification;
    }
}
