// Stand-in for the Insta360 SDK's editor strategy (the job INSEditor runs): its native side can't be had.
package com.melsatra.arveditor.strategy;

import com.melsatra.arveditor.filter.TextureFilter;

public class Strategy {
    public enum Type {
        Export
    }

    public String input;
    public String output;
    public TextureFilter textureFilter;
    public String[] options;

    public void setInput(String input) {
        this.input = input;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setTextureFilter(TextureFilter textureFilter) {
        this.textureFilter = textureFilter;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }
}
