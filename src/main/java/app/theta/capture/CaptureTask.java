/*
 * Models one camera command as a JSON object: an id, a name and a state as plain strings, with the
 * request nested as CaptureParameters and the reply as CaptureResults. Gson reads and writes these
 * nested objects recursively, using the annotations on each class.
 */
package app.theta.capture;

import com.google.gson.annotations.SerializedName;

public class CaptureTask {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    /**
     * The state is kept as free text, and nothing here limits it to a set of known values.
     */
    @SerializedName(value = "state")
    public String state;

    @SerializedName(value = "parameters")
    public CaptureParameters parameters;

    /**
     * This stays null when the parsed JSON has no results key, so callers must check it before
     * they read sessionId, entries or a file URL.
     */
    @SerializedName(value = "results")
    public CaptureResults results;

    public CaptureTask() {
    }

    public void setParameters(CaptureParameters parameters) {
        this.parameters = parameters;
    }

    public String getName() {
        return name;
    }

    public CaptureParameters getParameters() {
        return parameters;
    }

    public CaptureResults getResults() {
        return results;
    }

    public String getState() {
        return state;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResults(CaptureResults results) {
        this.results = results;
    }
}
