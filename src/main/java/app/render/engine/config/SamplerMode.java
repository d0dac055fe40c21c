package app.render.engine.config;

/**
 * 采样模式
 */
public interface SamplerMode {
}
