/*
 * Runs the native executable libAS.so from the app's native library directory as a child process,
 * using a command line built by the nested Builder. It scans the child's merged output for tagged
 * values and reports them through Callback2. Runs go through one static single-thread executor, so
 * stitches from all instances execute one after another. The process field holds the running child
 * so stop() can destroy it, and runProcess clears the field when the child ends.
 */
package media.stitch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import app.fisheye.lens.FishEyeModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoStitcher {
    public static final String TAG = "AutoStitcher";
    /**
     * This executor is shared by every instance, so a second stitchAsync call waits until the
     * running one has finished.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Both methods are called on the executor thread, never on the caller's thread.
     */
    public interface Callback2 {
        void onError(String e);

        void onSuccess(String offset, double matcherTime, float resultScore);
    }

    public Process process;
    public Builder params;

    public AutoStitcher(Builder params) {
        this.params = params;
    }

    /**
     * Runs libAS.so on a background thread and reports the parsed result to the callback.
     */
    public void stitchAsync(final Context context, final Callback2 callback) {

        EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {

                String nativeLibraryDir = findNativeLibraryDir(context);

                String autoStitcherSo = nativeLibraryDir + "/libAS.so";
                Log.i(TAG, "start libAS.so: " + autoStitcherSo);

                String out = null;
                String error = null;
                try {
                    // A failure to start the child or a non-zero exit status arrives here as an
                    // exception, and its message becomes the error, since out stays null.
                    out = runProcess(nativeLibraryDir, params.createArguments(autoStitcherSo));
                } catch (Exception e) {
                    e.printStackTrace();
                    error = e.getMessage();
                }

                String resultOffset = null;
                double matcherTime = 0;
                float resultScore = 0f;
                String errorMsg = error;

                // When there is output, success depends only on the absence of an <error> tag. A
                // missing <resultOffset> tag still leads to onSuccess with a null offset, and
                // missing time or score tags give 0.
                if (!TextUtils.isEmpty(out)) {
                    resultOffset = parseResultOffset(out);
                    matcherTime = parseMatcherTime(out);
                    resultScore = parseResultScore(out);
                    errorMsg = parseError(out);
                }

                if (callback != null) {
                    if (TextUtils.isEmpty(errorMsg)) {
                        callback.onSuccess(resultOffset, matcherTime, resultScore);
                    } else {
                        callback.onError(errorMsg);
                    }
                }
            }
        });
    }


    private String findNativeLibraryDir(Context context) {
        String nativeLibraryDir;
        ApplicationInfo ai = context.getApplicationInfo();
        // Android extracts the app's native libraries into this directory.
        nativeLibraryDir = ai.nativeLibraryDir;
        return nativeLibraryDir;
    }

    /**
     * The merged stdout and stderr are read to the end before waitFor, so a child that writes more
     * than the pipe buffer holds does not block.
     */
    private synchronized String runProcess(String nativeLibraryDir, String[] args) throws Exception {
        String output = null;
        InputStream inputStream = null;

        try {
            ProcessBuilder pb = new ProcessBuilder().command(args).redirectErrorStream(true);
            // Lets the executable load other shared libraries packaged beside it.
            pb.environment().put("LD_LIBRARY_PATH", nativeLibraryDir);

            process = pb.start();

            inputStream = process.getInputStream();

            output = readStream(inputStream);
            int status = process.waitFor();
            Log.i(TAG, "process output: \n" + output);
            Log.i(TAG, "process return value: " + status);
            if (status != 0) {
                Log.e(TAG, "auto stitch failed: " + status);

                throw new Exception("process return value: " + status);
            }
        } catch (Exception e) {
            Log.e(TAG, "IOException failed to start autoSticher.so: " + e);
            throw e;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (process != null) {
                    process.destroy();
                    process = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return output;
    }

    /**
     * Kills the child that runProcess started, if one is running. runProcess then reads to the end
     * of its output and finds process already null in its finally block.
     */
    public void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }

    public static String readStream(InputStream inputStream) {
        // The \A delimiter matches only at the start of input, so the first token is the whole
        // stream. An empty stream yields "".
        java.util.Scanner s = new java.util.Scanner(inputStream, "UTF-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    private String parseResultOffset(String out) {
        // The lazy pattern has no DOTALL flag, so a tag and its value must sit on one line. The
        // loop keeps the last match: two tags holding a and then b yield "b" once the tags are
        // stripped.
        Pattern pattern = Pattern.compile("<resultOffset>(.*?)</resultOffset>");
        Matcher matcher = pattern.matcher(out);

        String resultOffset = null;
        while (matcher.find()) {
            resultOffset = matcher.group();
        }
        if (resultOffset != null) {
            resultOffset = resultOffset.replace("<resultOffset>", "").replace("</resultOffset>", "");
        }

        return resultOffset;
    }

    private double parseMatcherTime(String out) {
        // Follows the same last-match rule: "<matcherTime>12.5</matcherTime>" yields 12.5, and no
        // tag yields 0.
        Pattern pattern = Pattern.compile("<matcherTime>(.*?)</matcherTime>");
        Matcher matcher = pattern.matcher(out);

        String matcherTime = null;
        while (matcher.find()) {
            matcherTime = matcher.group();
        }
        if (matcherTime != null) {
            matcherTime = matcherTime.replace("<matcherTime>", "").replace("</matcherTime>", "");
            return Double.parseDouble(matcherTime);
        } else {
            return 0;
        }
    }

    private float parseResultScore(String out) {
        // "<resultScore>0.8</resultScore>" yields 0.8f, and no tag yields 0f.
        Pattern pattern = Pattern.compile("<resultScore>(.*?)</resultScore>");
        Matcher matcher = pattern.matcher(out);

        String matcherTime = null;
        while (matcher.find()) {
            matcherTime = matcher.group();
        }
        if (matcherTime != null) {
            matcherTime = matcherTime.replace("<resultScore>", "").replace("</resultScore>", "");
            return Float.parseFloat(matcherTime);
        } else {
            return 0f;
        }
    }

    private String parseError(String out) {
        // A null result, meaning no <error> tag, is what stitchAsync treats as success.
        Pattern pattern = Pattern.compile("<error>(.*?)</error>");
        Matcher matcher = pattern.matcher(out);

        String error = null;
        while (matcher.find()) {
            error = matcher.group();
        }
        if (error != null) {
            error = error.replace("<error>", "").replace("</error>", "");
        }

        return error;
    }


    /**
     * Collects the fisheye model, a level of 4 unless set, an optional offset and the input paths.
     * Each setter returns the builder so calls can be chained.
     */
    public static class Builder {
        public String offset;
        public FishEyeModel source;
        public int level = 4;
        public List<String> inputs = new ArrayList<String>();

        public Builder setOffset(String offset) {
            this.offset = offset;
            return this;
        }

        public Builder setSource(FishEyeModel source) {
            this.source = source;
            return this;
        }

        public Builder addInput(String input) {
            inputs.add(input);
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public AutoStitcher build() {
            return new AutoStitcher(this);
        }

        /**
         * Throws before adding any flag when no source is set. For example, source code 2, level
         * 4, offset O and inputs a and b give: path -t 2 -v 4 -offset O -i 2 a b, with the input
         * count before the inputs. An empty offset or an empty input list drops its flag.
         */
        private String[] createArguments(String path) {
            List<String> args = new ArrayList<String>();

            args.add(path);

            if (source == null) {
                throw new RuntimeException();
            }
            args.add("-t");
            args.add("" + source.getCode());
            args.add("-v");
            args.add("" + level);

            if (!TextUtils.isEmpty(offset)) {
                args.add("-offset");
                args.add(offset);
            }
            if (inputs.size() > 0) {
                args.add("-i");
                args.add("" + inputs.size());
                for (String input : inputs) {
                    args.add(input);
                }
            }

            for (String arg : args) {
                Log.i(TAG, arg);
            }

            return args.toArray(new String[] {});
        }
    }
}
