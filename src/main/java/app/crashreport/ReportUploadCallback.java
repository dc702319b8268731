/*
 * Handles the server reply after crash reports are uploaded. The local file of every report in
 * validReports is deleted only when the reply has no error and a JSON body whose success field is
 * true. Any other reply leaves the files in place.
 */
package app.crashreport;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentUtility;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUploadCallback implements GraphRequest.Callback {

    public final ArrayList validReports;

    public ReportUploadCallback(ArrayList validReports) {
        this.validReports = validReports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        Iterable reports = this.validReports;

        try {
            if (response.getError() == null) {
                JSONObject body = response.getJSONObject();
                // getBoolean throws JSONException when success is missing or not a boolean; the
                // catch below then keeps every file. A null body also keeps them.
                Boolean success = body == null ? null : Boolean.valueOf(body.getBoolean("success"));
                if (Boolean.TRUE.equals(success)) {
                    Iterator<ErrorReport> it = reports.iterator();
                    while (it.hasNext()) {
                        ErrorReport report = it.next();
                        InstrumentUtility.deleteFile(report.fileName);
                    }
                }
            }
        } catch (JSONException e) {
            // Ignore malformed server responses.
        }
    }
}
