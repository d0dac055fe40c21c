// Build step: rewrites an AAR built on the old Android support library to AndroidX (classes and resources),
// as the Android Gradle plugin's Jetifier does. Run by src/build/android-res.sh: java -cp JETIFIER_JARS Jetify.java IN OUT
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

/**
 * Runs the Jetifier on one file, from args[0] to args[1]; if fewer than two arguments are given,
 * the indexing throws only after the processor has been built.
 */
public class Jetify {
  /** After the config: reversed, rewriting the support library, fall back on types it has no mapping for, ... */
  public static void main(String[] args) {
    // The default config loaded from the Jetifier jars on the class path supplies the
    // support-library-to-AndroidX mappings that the processor applies.
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    // The input and output are given as a single mapping, so each run converts exactly one AAR.
    processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true);
  }
}
