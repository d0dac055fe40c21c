/*
 * Every setter is private, so code outside this class changes path, code and message only through
 * the public fields; the getters just return them.
 */
package app.media.project.export;

/**
 * 导出结果，包含状态码、输出文件路径、错误信息
 */
public class ExportResult {
    public String path;

    public int code;

    public String message;

    public int getCode() { return code; }

    private void setCode(int code) {
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    private void setPath(String outPath) {
        this.path = outPath;
    }

    public String getMessage() {
        return message;
    }

    private void setMessage(String message) {
        this.message = message;
    }
}
