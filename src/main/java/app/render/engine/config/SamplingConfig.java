/*
 * Groups a named configuration with a sampler state and a sampler mode, each created as an
 * inner-class instance bound to this config.
 */
package app.render.engine.config;

import java.util.HashMap;
import java.util.Map;

public class SamplingConfig {

    public SamplerState sampler = new HistogramSampler();
    public SamplerMode mode = new FixedSampler();


    /**
     * Non-static inner classes, so an instance can only be created through an existing
     * SamplingConfig.
     */
    public class FixedSampler implements SamplerMode {

        public final int firstIndex = 1;
        public final int secondIndex = 2;
        public final int thirdIndex = 3;
        public final int fouthIndex = 4;

        public int stepCount = 2;
    }

    public class HistogramSampler implements SamplerState {

        public final int intervalMillis = 3000;
        public final int sampleStride = 4;
        public final int sampleCount = 2;

        public Map<Integer, Integer> counts = new HashMap<>();
        public Map<Integer, Long> timestamps = new HashMap<>();

    }


    public boolean inverted;

    public String name;

    /**
     * Example: passing true for inverted leaves the field false.
     */
    public SamplingConfig(String name, boolean inverted) {
        this.name = name;
        // the flag is stored negated
        this.inverted = !inverted;
    }


}
