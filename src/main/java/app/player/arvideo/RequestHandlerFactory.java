package app.player.arvideo;

import gl.texture.MediaPlayerApi;

/**
 * 处理器创建工厂
 *
 */
public interface RequestHandlerFactory {
    /**
     * Builds a new handler for the given card on every call.
     */
    MediaPlayerApi createHandler(PlayerCallback cardInfo);

    static class DefaultRequestHandlerFactory implements RequestHandlerFactory {
        public static int TYPE_ONE = 101;
        public static int TYPE_TWO = 102;
        public static int TYPE_THREE = 103;
        public static int TYPE_FOUR = 104;
        public static int TYPE_FIVE = 105;

        /**
         * Defaults to TYPE_TWO when the no-argument constructor is used. The TYPE_ constants are
         * public and not final, so reassigning them changes which handler is chosen.
         */
        public int type = TYPE_TWO;

        public DefaultRequestHandlerFactory() {
        }

        public DefaultRequestHandlerFactory(int type) {
            this.type = type;
        }

        @Override
        public MediaPlayerApi createHandler(PlayerCallback cardInfo) {
            if (type == TYPE_ONE) {
                return new DefaultMediaPlayer(cardInfo);
            } else if (type == TYPE_TWO) {
                return new IjkPlayer(cardInfo);
            } else if (type == TYPE_THREE) {
                return new ArPlayerWrapper(cardInfo);
            } else if (type == TYPE_FOUR) {
                return new ArvMediaPlayer(cardInfo);
            } else if (type == TYPE_FIVE) {
                return new FramePreviewPlayer(cardInfo);
            }
            // Any type other than the five TYPE_ constants gets null here, so callers must check
            // for null before using the handler.
            return null;
        }
    }
}
