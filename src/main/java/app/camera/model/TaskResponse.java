/*
 * Gson model for a task's reply: its id, name and state strings, an ExportRequest under
 * "parameters" and an ExportResult under "results". Gson fills the nested objects from nested
 * JSON.
 */
package app.camera.model;

import com.google.gson.annotations.SerializedName;

public class TaskResponse {
    /**
     * Null when the JSON has no "results" object, so check it before reading entries.
     */
    @SerializedName("results")
    public ExportResult results;

    /**
     * A plain String; no set of allowed values is enforced here.
     */
    @SerializedName("state")
    public String state;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("parameters")
    public ExportRequest parameters;

    public void setParameters(ExportRequest parameters) {
        this.parameters = parameters;
    }

    public String getName() {
        return name;
    }

    public ExportRequest getParameters() {
        return parameters;
    }

    public ExportResult getResults() {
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

    public void setResults(ExportResult results) {
        this.results = results;
    }

}
