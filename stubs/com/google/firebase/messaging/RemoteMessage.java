// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (Firebase is not served
// here): a message holding a notification with a title and a body.
package com.google.firebase.messaging;

public class RemoteMessage {

    private final Notification notification;

    public RemoteMessage(String title, String body) {
        this.notification = new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
