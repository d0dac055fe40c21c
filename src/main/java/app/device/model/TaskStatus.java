package app.device.model;

import f.m.i.w.c_2;

/**
 * Status reply. error and results are separate fields; check state and error before reading
 * results, which may be null.
 */
public class TaskStatus {

    @c_2("error")
    public ErrorInfo error;

    @c_2("state")
    public String state;

    @c_2("parameters")
    public RecordParams parameters;

    @c_2("name")
    public String name;

    @c_2("results")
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
