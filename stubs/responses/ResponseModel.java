// Stands in for the Emarsys SDK's response record (com.emarsys.core.response.ResponseModel): the
// HTTP status code the request task checks.
package responses;

public final class ResponseModel {
    public final int statusCode;

    public ResponseModel(int statusCode) {
        this.statusCode = statusCode;
    }
}
