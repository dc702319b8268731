// Stands in for Firebase Messaging's TopicOperation, which the served firebase-messaging keeps
// package-private: an operation ("S" subscribe, "U" unsubscribe) on a topic.
package xe;

public final class d0_2 {
    public final String operation;
    public final String topic;

    public d0_2(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
