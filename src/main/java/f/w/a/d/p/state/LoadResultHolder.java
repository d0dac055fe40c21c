/*
 * Immutable wrapper around a LoadResult, which is either LOADED or FAILED.
 */
package f.w.a.d.p.state;

public class LoadResultHolder {

    public final LoadResult result;

    public LoadResultHolder(LoadResult result) {
        this.result = result;
    }

    public LoadResult getResult() { return result; }

    public enum LoadResult {
        LOADED,
        FAILED
    }

}
