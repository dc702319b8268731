// Stand-in for the Emarsys SDK's message notification style (not served): the title as the
// sender, the body as its message, the image as the large icon.
package notifications;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

public final class MessageStyleAppender {
    public static void addMessage(NotificationCompat.Builder builder, NotificationData message) {
        Person.Builder sender = new Person.Builder().setName(message.getTitle());
        if (message.getLargeIcon() != null) {
            sender.setIcon(IconCompat.createWithAdaptiveBitmap(message.getLargeIcon()));
        }
        Person user = sender.build();
        builder.setLargeIcon(message.getImage());
        builder.setStyle(new NotificationCompat.MessagingStyle(user)
                .addMessage(message.getBody(), System.currentTimeMillis(), user)
                .setGroupConversation(false));
    }
}
