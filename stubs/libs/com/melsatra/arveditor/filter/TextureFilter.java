// Stand-in for the Insta360 SDK editor's texture filter interface (called from INSEditor's native GL
// thread): init with the input size and output texture, one call per decoded frame, release.
package com.melsatra.arveditor.filter;

public interface TextureFilter {
    int init(int inputWidth, int inputHeight, boolean oes, int outputTextureId, boolean yReverse);

    int renderFrame(Frame frame);

    void release();

    class Frame {
        public int textureId;
        public long ptsUs;
        public long rawPtsMs;
    }
}
