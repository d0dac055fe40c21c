package app.camera.model;

import f.m.i.w.c_2;

/**
 * Task reply: state and id describe progress, parameters echo the request, results may be absent
 * until the task finishes.
 */
public class TaskResponse {
    @c_2("results")
    public ExportResult results;

    @c_2("state")
    public String state;

    @c_2("id")
    public String id;

    @c_2("name")
    public String name;

    @c_2("parameters")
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
