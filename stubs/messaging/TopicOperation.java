// Stands in for Firebase Messaging's TopicOperation, which the served firebase-messaging keeps
// package-private: an operation ("S" subscribe, "U" unsubscribe) on a topic.
package messaging;

public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
