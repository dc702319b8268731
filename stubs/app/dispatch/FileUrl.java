// Stand-in for the address of a request's file that the event dispatcher sends with the body.
package app.dispatch;

public final class FileUrl {
    public final String path;

    public FileUrl(String path) {
        this.path = path;
    }
}
