package app.theta.capture;

import f.m.i.w.c_2;

/**
 * state is a raw String and results stays null until the payload carries it, so check both before
 * reading results.
 */
public class CaptureTask {
    @c_2(value = "id")
    public String id;

    @c_2(value = "name")
    public String name;

    @c_2(value = "state")
    public String state;

    @c_2(value = "parameters")
    public CaptureParameters parameters;

    @c_2(value = "results")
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
