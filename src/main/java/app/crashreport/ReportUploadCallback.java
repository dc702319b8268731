package app.crashreport;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.Iterator;

import net.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import storage.ReportFiles;

public final class ReportUploadCallback implements GraphRequest.b_2 {

    public final ArrayList validReports;

    public ReportUploadCallback(ArrayList validReports) {
        this.validReports = validReports;
    }

    @Override
    public void a(ApiResponse response) {
        Iterable reports = this.validReports;

        try {
            if (response.error == null) {
                JSONObject body = response.body;
                Boolean success = body == null ? null : Boolean.valueOf(body.getBoolean("success"));
                if (Boolean.TRUE.equals(success)) {
                    Iterator<ErrorReport> it = reports.iterator();
                    while (it.hasNext()) {
                        ErrorReport report = it.next();
                        ReportFiles.delete(report.fileName);
                    }
                }
            }
        } catch (JSONException e) {
            // Ignore malformed server responses.
        }
    }
}
