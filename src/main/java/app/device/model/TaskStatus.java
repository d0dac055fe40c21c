/*
 * Gson model for a task's status: its name and state strings, an ErrorInfo under "error",
 * RecordParams under "parameters" and a TaskResult under "results". Gson fills the three nested
 * objects from nested JSON and leaves each one null when its key is missing.
 */
package app.device.model;

import com.google.gson.annotations.SerializedName;

public class TaskStatus {

    @SerializedName("error")
    public ErrorInfo error;

    /**
     * A plain String; no values are enforced here.
     */
    @SerializedName("state")
    public String state;

    @SerializedName("parameters")
    public RecordParams parameters;

    @SerializedName("name")
    public String name;

    @SerializedName("results")
    public TaskResult results;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public RecordParams getParameters() {
        return parameters;
    }

    public TaskResult getResults() {
        return results;
    }

    public String getState() {
        return state;
    }

    public ErrorInfo getError() {
        return error;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setError(ErrorInfo error) {
        this.error = error;
    }

    public void setResults(TaskResult results) {
        this.results = results;
    }

    public void setParameters(RecordParams parameters) {
        this.parameters = parameters;
    }

}
