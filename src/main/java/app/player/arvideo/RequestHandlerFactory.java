/*
 * Maps an integer type code to a MediaPlayerApi implementation. The code is chosen when the
 * factory is constructed, and each createHandler call builds a new player around the given
 * callback.
 */
package app.player.arvideo;

import gl.texture.MediaPlayerApi;

/**
 * 处理器创建工厂
 *
 */
public interface RequestHandlerFactory {
    MediaPlayerApi createHandler(PlayerCallback cardInfo);

    static class DefaultRequestHandlerFactory implements RequestHandlerFactory {
        /**
         * The codes run from 101 to 105 and are matched in createHandler with ==.
         */
        public static int TYPE_DEFAULT_MEDIA_PLAYER = 101;
        public static int TYPE_IJK_PLAYER = 102;
        public static int TYPE_AR_PLAYER = 103;
        public static int TYPE_ARV_MEDIA_PLAYER = 104;
        public static int TYPE_FRAME_PREVIEW_PLAYER = 105;

        /**
         * Defaults to TYPE_IJK_PLAYER when the no-argument constructor is used. The TYPE_ constants
         * are public and not final, so reassigning them changes which handler is chosen.
         */
        public int type = TYPE_IJK_PLAYER;

        public DefaultRequestHandlerFactory() {
        }

        /**
         * Any int is accepted here without a check, so a code outside 101–105 only shows up later
         * as a null handler.
         */
        public DefaultRequestHandlerFactory(int type) {
            this.type = type;
        }

        @Override
        public MediaPlayerApi createHandler(PlayerCallback cardInfo) {
            if (type == TYPE_DEFAULT_MEDIA_PLAYER) {
                return new DefaultMediaPlayer(cardInfo);
            } else if (type == TYPE_IJK_PLAYER) {
                return new IjkPlayer(cardInfo);
            } else if (type == TYPE_AR_PLAYER) {
                return new ArPlayerWrapper(cardInfo);
            } else if (type == TYPE_ARV_MEDIA_PLAYER) {
                return new ArvMediaPlayer(cardInfo);
            } else if (type == TYPE_FRAME_PREVIEW_PLAYER) {
                return new FramePreviewPlayer(cardInfo);
            }
            // This is reached for any unmatched code, so callers must handle a null result.
            return null;
        }
    }
}
