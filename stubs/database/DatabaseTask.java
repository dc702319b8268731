// Stands in for Google Data Transport's event store function (a step run on the store's database),
// under the method name app.ui.MultiCallback implements.
package database;

public interface DatabaseTask {
    Object cleanUpLogs(Object database);
}
